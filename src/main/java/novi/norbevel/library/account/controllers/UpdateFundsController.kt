/*
 * Requests wallet details and publishes them on the response subject, but a fetchData call within
 * 3000 ms of the last accepted one returns without sending anything. Request errors go to
 * handleException, and a reply that fails to deserialize emits nothing.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.ServerWalletDetails
import novi.norbevel.library.account.request.UpdateFundsRequest

class UpdateFundsController : BaseController() {
    private val postponeTimeBetweenRefresh : Long = 3000
    /**
     * Null until the first accepted fetch; the fallback to 0 lets the first call always pass the
     * throttle check.
     */
    private var lastRefreshFetch : Long? = null
    var response: PublishSubject<ServerWalletDetails> = PublishSubject.create<ServerWalletDetails>()

    override fun fetchData() {
        // Ignore refresh requests that come too soon after the previous one
        if(System.currentTimeMillis() - (lastRefreshFetch ?: 0) < postponeTimeBetweenRefresh) return

        // Stamped before the request is sent, so a failed request still starts a new 3000 ms
        // window.
        lastRefreshFetch = System.currentTimeMillis()
        super.fetchData()
        val request = UpdateFundsRequest()
        disposable.add(doRequest(request).subscribe { result, error ->
            if (error != null) {
                handleException(error)
            } else {
                val serverUserModel = deserializer.deserialize<ServerWalletDetails>(result!!, request).getOrNull()

                if (serverUserModel != null)
                    response.onNext(serverUserModel)
            }
        })
    }
}
