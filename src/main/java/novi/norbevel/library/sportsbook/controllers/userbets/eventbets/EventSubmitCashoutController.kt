/*
 * Submits a cashout for one open bet at a given amount. initRequest stores the request that the
 * base controller sends on each fetch, and that request is reused until initRequest is called
 * again.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventSubmitCashoutRequest

class EventSubmitCashoutController : UserBetsBaseController(EventBetsUpdateConformer) {

    /**
     * Unset until initRequest runs, so fetching earlier throws.
     */
    private lateinit var request: EventSubmitCashoutRequest

    fun initRequest(openbetsId: Int, cashoutAmount: Double) {
        request = EventSubmitCashoutRequest(openbetsId, cashoutAmount)
    }

    override fun getRequest(): NoviRequest {
        return request
    }
}
