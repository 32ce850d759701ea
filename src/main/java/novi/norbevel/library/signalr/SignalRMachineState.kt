/*
 * Lists the four states the SignalR machine can be in.
 */
package novi.norbevel.library.signalr

enum class SignalRMachineState{
    STOPPED,
    STARTED,
    CONTINUED,
    BACKGROUND
}
