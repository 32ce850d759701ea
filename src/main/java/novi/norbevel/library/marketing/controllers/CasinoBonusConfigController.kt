/*
 * Fetches the casino bonus configuration through doRequest, deserializes the reply and pushes each
 * successful result to a subject that observers listen on, while request errors go to
 * handleException.
 */
package novi.norbevel.library.marketing.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.marketing.models.CasinoBonusConfigResponse
import novi.norbevel.library.marketing.request.CasinoBonusConfigRequest

class CasinoBonusConfigController: BaseController() {
    private val request = CasinoBonusConfigRequest()
    /**
     * A PublishSubject delivers only to observers already subscribed, so callers must subscribe
     * before calling fetchData.
     */
    val response: PublishSubject<CasinoBonusConfigResponse> = PublishSubject.create()

    override fun fetchData(){
        super.fetchData()

        disposable.add(
            doRequest(request)
                .subscribe { pair, err ->
                    if (err != null) {
                        handleException(err)
                        return@subscribe
                    }
                    var result = deserializer.deserialize<CasinoBonusConfigResponse>(pair!!, request)

                    // A failed deserialization yields null here, so nothing is emitted.
                    result.getOrNull()?.let {
                        response.onNext(it)
                    }
                }
        )
    }
}
