/*
 * Runs a casino history search and pushes each successfully decoded response into a publish
 * subject. initRequest must run before fetchData, because fetchData reads the lateinit request;
 * request errors go to handleException and the subscription joins the inherited disposable.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.CasinoHistoryResponse
import novi.norbevel.library.account.models.CasinoHistorySearchQuery
import novi.norbevel.library.account.request.CasinoHistoryRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler

class CasinoHistoryController : BaseController(httpExceptionHandler = CasinoMaintenanceExceptionHandler()) {

    private lateinit var request: CasinoHistoryRequest
    private lateinit var query: CasinoHistorySearchQuery
    /**
     * Being a PublishSubject, it does not replay, so late subscribers miss responses emitted
     * before they subscribe.
     */
    var response: PublishSubject<CasinoHistoryResponse> = PublishSubject.create()

    fun initRequest(query: CasinoHistorySearchQuery) {
        this.request = CasinoHistoryRequest(query)
        this.query = query
    }

    override fun fetchData() {
        super.fetchData()
        val subscribe = this.doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            val result = this.deserializer.deserialize<CasinoHistoryResponse>(pair!!, request)
            // A failed deserialization emits nothing, so subscribers receive no error for it.
            result.getOrNull()?.let {
                this.response.onNext(it)
            }
        }
        this.disposable.add(subscribe)
    }
}
