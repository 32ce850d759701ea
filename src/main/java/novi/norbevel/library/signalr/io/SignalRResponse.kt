package novi.norbevel.library.signalr.io

/**
 * SignalR Response base model
 */
abstract class SignalRResponse
