/*
 * Gives the base controller one refresh-user-bets request, created once and reused for every
 * fetch. Fetching and result handling are left to UserBetsBaseController with
 * EventBetsUpdateConformer.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventRefreshUserBetsRequest

class EventRefreshUserBetsController : UserBetsBaseController(EventBetsUpdateConformer) {
    private val request = EventRefreshUserBetsRequest()

    override fun getRequest(): NoviRequest {
        return request
    }
}
