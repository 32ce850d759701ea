/*
 * Error kinds for SignalR execution, each holding the exception message text.
 */
package novi.norbevel.library.signalr.exceptions

enum class SignalRExecuteExceptionTypes(val message: String) {
    EmptyMethod("Is under connection socket")
}
