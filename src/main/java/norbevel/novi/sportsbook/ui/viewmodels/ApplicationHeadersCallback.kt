/*
 * Adapts a no-argument callback into a headers-response listener that ignores the response.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.HeadersResponse

/**
 * unit callback
 */

private class ApplicationHeadersCallback(private val callBack:()->Unit):(HeadersResponse?)->Unit {
    override fun invoke(response: HeadersResponse?) {
        // Runs even when the response is null.
        callBack.invoke()
    }
}
