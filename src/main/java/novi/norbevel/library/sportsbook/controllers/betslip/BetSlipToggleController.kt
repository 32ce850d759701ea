/*
 * Sends a bet slip toggle request built from caller-supplied bet details and publishes each
 * outcome on a shared subject. initRequest must run before fetchData, because fetchData reads the
 * stored request.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

internal class BetSlipToggleController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit  var requestToggle: BetSlipToggleRequest
    /**
     * A PublishSubject only reaches current subscribers, so results emitted before subscribing are
     * lost.
     */
    public var response: PublishSubject<Result<BetSlipResponse>>  = PublishSubject.create()

    override fun fetchData() {
        val singleDisposable = doRequest(requestToggle).subscribe { pair, e ->
            if (e != null) {
                response.onNext(Result.failure(e))
            } else {
                // The deserializer already returns a Result, so success or parse failure goes out
                // unchanged.
                response.onNext(deserializer.deserialize<BetSlipResponse>(pair!!, requestToggle))
            }
        }
        // The subscription is kept in the inherited container so it can be disposed later.
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the stored request, so the next fetchData sends the latest one.
     */
    fun initRequest(betContextId: Int?, price: Double?, marketInstanceId: String, betInstaceId: String,  betSlipId: String?) {
        requestToggle = BetSlipToggleRequest(
            betContextId,
            price,
            marketInstanceId,
            betInstaceId,
            betSlipId
        )
    }
}
