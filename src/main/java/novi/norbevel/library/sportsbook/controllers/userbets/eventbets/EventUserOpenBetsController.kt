/*
 * Requests the user's open bets for one bet context id. initRequest must be called before the base
 * controller fetches, and calling it again swaps the context used by later fetches.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.UserEventOpenBetsRequest

class EventUserOpenBetsController : UserBetsBaseController(EventBetsUpdateConformer) {
    private lateinit var request: UserEventOpenBetsRequest

    fun initRequest(betContextId: Int) {
        request = UserEventOpenBetsRequest(betContextId)
    }

    override fun getRequest(): NoviRequest {
        return request
    }
}
