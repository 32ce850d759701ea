/*
 * Sends a rebet request for a ticket and publishes the JSON-parsed betslip result, or the request
 * error, as a Result on a subject. initRequest must run before fetchData, because fetchData reads
 * the lateinit request.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.RebetRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

class RebetController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler){
    // Request
    private lateinit var requestRebet: RebetRequest
    // Response
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        val single = doRequest(requestRebet)

        val singleDisposable = single.subscribe { data, error ->
            if (error != null) {
                response.onNext(Result.failure(error)) // Notify the error to response
            } else {
                // The Single callback receives exactly one of data or error, so data is non-null
                // here.
                deserializer.deserialize<BetSlipResponse>(data!!, requestRebet).let { result ->
                    response.onNext(result)
                }
            }
        }

        // Kept in the shared container so this subscription can be disposed together with the
        // others.
        disposable.add(singleDisposable)
    }

    fun initRequest(ticketId: String, betSlipId: String?) {
        requestRebet = RebetRequest(ticketId, betSlipId)
    }
}
