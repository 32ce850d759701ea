/*
 * Supplies an open, no-op SignalR exception handler that subclasses override to act on failures.
 */
package novi.norbevel.library.http_exceptions

import novi.norbevel.library.signalr.io.SignalRRequest

open class DefaultSignalrExceptionHandler:SignalrExceptionHandlerConformer {
    override open fun handleException(signalrRequest: SignalRRequest, result: Any?) {
    }
}
