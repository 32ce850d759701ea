/*
 * Sends a bet-builder toggle request for one bet context and publishes the parsed bet slip on
 * `response`. `initRequest` must run before `fetchData`, and a fresh call replaces the stored
 * request.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleBetBuilderRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

class BetSlipToggleBBController :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson)) {

    /**
     * Being a PublishSubject, this delivers only slips emitted after a listener subscribes.
     */
    var response: PublishSubject<BetSlipResponse> = PublishSubject.create()
    private lateinit var request: BetSlipToggleBetBuilderRequest

    /**
     * Errors and bodies that fail to deserialize emit nothing, so listeners see no signal on
     * failure.
     */
    override fun fetchData() {
        doRequest(request).subscribe({ (body, fuelResponse) ->
            val betSlipResponse = deserializer.deserialize<BetSlipResponse>(Pair(body, fuelResponse), request).getOrNull()
                ?: return@subscribe
            response.onNext(betSlipResponse)
        }, { })?.let(disposable::add)
    }

    /**
     * Calling `fetchData` before this throws, since `request` is lateinit.
     */
    fun initRequest(betContextId: Int) {
        this.request = BetSlipToggleBetBuilderRequest(betContextId)
    }

}
