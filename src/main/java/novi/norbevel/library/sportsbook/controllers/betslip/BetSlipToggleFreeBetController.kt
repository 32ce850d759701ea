/*
 * Sends a request that toggles a free bet on a bet slip and publishes the outcome through a
 * subject. Call initRequest before fetchData, because request is lateinit and reading it before
 * assignment throws. Each fetch emits one Result on response, either the error or the deserialized
 * body.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleFreeBetRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

class BetSlipToggleFreeBetController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(DeserializeConformer(type = DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {
    /**
     * A PublishSubject does not replay, so subscribe before calling fetchData or the result is
     * missed.
     */
    var response = PublishSubject.create<Result<BetSlipResponse>>()
    private lateinit var request: BetSlipToggleFreeBetRequest

    override fun fetchData() {
        val single = doRequest(request)

        // Errors go out as Result.failure rather than onError, which keeps the subject open for
        // later fetches.
        val subscription = single.subscribe { pair, error: Throwable? ->
            if (error != null) {
                this@BetSlipToggleFreeBetController.response.onNext(Result.failure(error))
            } else {
                // The pair is only present when the request succeeded
                val (body: Body, response: Response) = pair!!
                val result: Result<BetSlipResponse> = deserializer.deserialize(Pair(body, response), request)
                this@BetSlipToggleFreeBetController.response.onNext(result)
            }
        }

        disposable.add(subscription)

    }

    fun initRequest(freeBetId: String?, betSlipId: String?) {
        // This replaces any earlier request, and null ids are passed on unchanged.
        request = BetSlipToggleFreeBetRequest(freeBetId, betSlipId)
    }
}
