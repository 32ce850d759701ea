package novi.norbevel.library.casino.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.casino.request.CasinoMiniBannersRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoBannersResponse

class CasinoMiniBannersController : BaseController() {

    /**
     * Set by initRequest; fetchData before initRequest throws because the property is still
     * uninitialized.
     */
    private lateinit var request: CasinoMiniBannersRequest
    var response: PublishSubject<CasinoBannersResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { pair, error ->
                if (error != null) {
                    handleException(error)
                    // onError terminates the subject, so a fresh one takes its place for later
                    // fetches.
                    response.onError(error)
                    response = PublishSubject.create()
                    return@subscribe
                } else {
                    // Logs the outcome and stores the server IP when the body is a user model
                    val decodeResult: Result<CasinoBannersResponse> = deserializer.deserialize(pair!!, this.request)

                    // A failed decode emits nothing and leaves the stream open.
                    decodeResult.getOrNull()?.let {
                        response.onNext(it)
                    }
                }
            })
    }

    fun initRequest(originRequest: OriginRequest) {
        request = CasinoMiniBannersRequest(originRequest)
    }
}
