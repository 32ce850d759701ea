/*
 * SignalR hub method names a request can target; rawValue holds the exact string.
 */
package novi.norbevel.library.signalr.requests

enum class SignalRRequestMethods(val rawValue: String) {
    Execute("Execute"),
    ExecuteSafe("ExecuteSafe")
}
