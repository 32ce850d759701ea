/*
 * Requests a bet slip by optional id through the base controller and emits each outcome, parsed
 * response or error, as a Result on the response subject; initRequest must run before fetchData.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipGetOrCreateRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

internal class BetSlipGetOrCreateController constructor(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(
        DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        betslipHttpExceptionHandler
) {

    /**
     * Unset until initRequest; calling fetchData before then throws.
     */
    private lateinit var request: BetSlipGetOrCreateRequest
    /**
     * PublishSubject replays nothing, so subscribers must attach before fetchData.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    fun initRequest(betSlipId: String?) {
        request = BetSlipGetOrCreateRequest(betSlipId)
    }

    override fun fetchData() {
        val disposable = super.doRequest(request).subscribe { result, error ->

            if (error != null) {
                response.onNext(Result.failure(error))
                // Errors skip deserialization.
                return@subscribe
            }

            response.onNext(this.deserializer.deserialize<BetSlipResponse>(response = result, request = request))
        }
        // Added to the base controller's disposable collection so the subscription is not left
        // untracked.
        super.disposable.add(disposable)
    }

}
