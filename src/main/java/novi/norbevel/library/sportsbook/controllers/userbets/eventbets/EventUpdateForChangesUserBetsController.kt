/*
 * Gives the base controller one update-user-bets request, built once and reused for every fetch.
 * Beyond choosing that request, this controller adds nothing to the fetch and update flow.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventUpdateUserBetsRequest

class EventUpdateForChangesUserBetsController : UserBetsBaseController(EventBetsUpdateConformer) {
    private val request = EventUpdateUserBetsRequest()

    override fun getRequest(): NoviRequest {
        return request
    }
}
