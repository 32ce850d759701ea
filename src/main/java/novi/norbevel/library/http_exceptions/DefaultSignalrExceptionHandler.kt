package novi.norbevel.library.http_exceptions

import novi.norbevel.library.signalr.io.SignalRRequest

/**
 * Ignores every SignalR failure.
 */
class DefaultSignalrExceptionHandler:SignalrExceptionHandlerConformer {
    override fun handleException(signalrRequest: SignalRRequest, result: Any?) {
    }
}
