/*
 * Builds a bet slip request from a selection id and a bet instance id, sends it, and republishes
 * the deserialized reply. Call initRequest before fetchData, because fetchData reads the lateinit
 * request and throws if it was never set.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipRemoveBBItemRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

class BetSlipRemoveBBItemController :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson)) {

    private lateinit var request: BetSlipRemoveBBItemRequest
    /**
     * A PublishSubject replays nothing, so a subscriber that attaches after a reply is emitted
     * never receives that reply.
     */
    var response: PublishSubject<BetSlipResponse> = PublishSubject.create()

    fun initRequest(selectionId: String, betInstanceId: String) {
        request = BetSlipRemoveBBItemRequest(selectionId, betInstanceId)
    }

    override fun fetchData() {
        disposable.add(
            doRequest(request).subscribe { (data: Body, response: Response) ->
                deserializer.deserialize<BetSlipResponse>(
                    Pair(data, response),
                    request
                ).getOrNull()?.let {
                    // Only a reply that deserializes successfully reaches subscribers. A failed
                    // one is dropped without emitting an error.
                    this.response.onNext(it)
                }
            }
        )
    }
}
