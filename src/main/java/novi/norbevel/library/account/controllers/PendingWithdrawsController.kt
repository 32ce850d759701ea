/*
 * Fetches pending withdraws through the base controller's request pipeline and pushes each
 * successfully deserialized reply into response. Since a PublishSubject does not replay, observers
 * must subscribe before fetchData runs.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.PendingWithdrawsResponse
import novi.norbevel.library.account.request.PendingWithdrawsRequest

class PendingWithdrawsController : BaseController() {
    private val request = PendingWithdrawsRequest()
    var response: PublishSubject<PendingWithdrawsResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    // Errors go only to handleException; response emits nothing, so observers
                    // never learn of them.
                    handleException(throwable)
                    return@subscribe
                }

                val resultdata = deserializer.deserialize<PendingWithdrawsResponse>(pair, request)

                // A failed deserialization becomes null and is dropped.
                val data = if (resultdata.isFailure) null else resultdata.getOrNull()

                if (data != null)
                    response.onNext(data as PendingWithdrawsResponse)
            })
    }
}
