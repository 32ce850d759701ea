/*
 * Sends a request that toggles a bet slip selection's active state and publishes each outcome as a
 * Result on response. initRequest must run before fetchData, which emits an error as a failure or
 * deserializes the body.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleActiveRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

class BetSlipToggleActiveController(
    betslipHttpExceptionHandler: BetslipHttpExceptionHandler
) : BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * Being lateinit, calling fetchData before initRequest throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipToggleActiveRequest

    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData or miss the
     * result.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        val singleDisposable =
            doRequest(request).subscribe { it, error ->
                error?.let {
                    response.onNext(Result.failure(it))
                    // Returning here skips deserializing, since the body is null when an error is
                    // present.
                    return@subscribe
                }
                response.onNext(deserializer.deserialize(it!!, request))
            }
        disposable.add(singleDisposable)
    }

    fun initRequest(selectionId: String, betSlipId: String?) {
        request = BetSlipToggleActiveRequest(selectionId = selectionId, betSlipId = betSlipId)
    }
}
