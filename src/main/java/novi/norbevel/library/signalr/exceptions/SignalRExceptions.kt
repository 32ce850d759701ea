/*
 * Groups SignalR exceptions; the execute exception takes its message from a
 * SignalRExecuteExceptionTypes value.
 */
package novi.norbevel.library.signalr.exceptions

sealed class SignalRExceptions {
    class SignalRExecuteExceptions(type: SignalRExecuteExceptionTypes): Exception(type.message)
}
