/*
 * Declares the hook called with a SignalR request and its raw result.
 */
package novi.norbevel.library.http_exceptions

import novi.norbevel.library.signalr.io.SignalRRequest

interface SignalrExceptionHandlerConformer {

    fun handleException(signalrRequest: SignalRRequest,
                        result: Any?)
}
