/*
 * Fetches the casino initial data for an origin and publishes it through a subject: initRequest
 * must run before fetchData, which sends the built request, then either reports an error or emits
 * the deserialized response.
 */
package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.request.CasinoInitialRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoInitialResponse
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler

class CasinoInitialController :
    BaseController(httpExceptionHandler = CasinoMaintenanceExceptionHandler()) {
    /**
     * Set only by initRequest, so calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: CasinoInitialRequest
    /**
     * A var because it is replaced after an error; observers must re-read it to get later results.
     */
    var response = PublishSubject.create<CasinoInitialResponse>()

    override fun fetchData() {
        super.fetchData()
        doRequest(request)
            .subscribe { pair, e ->
                e?.let {
                    handleException(it)
                    // onError terminates the subject, so a fresh one takes its place for later
                    // fetches.
                    response.onError(e)
                    response = PublishSubject.create()
                    return@subscribe
                }
                val (data, httpResponse) = pair!!
                // A failed deserialization gives null here, so nothing is emitted and the subject
                // stays open.
                val initialResponse: CasinoInitialResponse = deserializer.deserialize<CasinoInitialResponse>(Pair(data, httpResponse), request).getOrNull() ?: return@subscribe
                response.onNext(initialResponse)
            }.also {
                disposable.add(it)
            }
    }

    fun initRequest(originRequest: OriginRequest) {
        request = CasinoInitialRequest(originRequest)
    }
}
