/*
 * Requests casino loyalty data and publishes each outcome on the response subject as a Result,
 * with failures passed as values.
 */
package novi.norbevel.library.marketing.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.marketing.models.CasinoLoyaltyResponse
import novi.norbevel.library.marketing.request.CasinoLoyaltyRequest

public class CasinoLoyaltyController : BaseController() {
    private val request = CasinoLoyaltyRequest()

    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData runs or they
     * miss that result.
     */
    val response = PublishSubject.create<Result<CasinoLoyaltyResponse>>()

    override fun fetchData() {
        super.fetchData()

        disposable.add(
            doRequest(request).subscribe { success, error ->
                if (error != null) {
                    this.handleException(error)
                    // Errors go out as failure values rather than onError, so the subject stays
                    // open for later fetches.
                    this.response.onNext(Result.failure(error))
                } else {
                    this.response.onNext(
                        deserializer.deserialize(
                            success,
                            request
                        )
                    )
                }
            })
    }
}
