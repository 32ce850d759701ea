/*
 * Implements the conformer with one shared update request and one shared refresh request, built
 * when the object is first used; both getters ignore from and return the same instances on every
 * call.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.EventRefreshUserBetsRequest
import novi.norbevel.library.sportsbook.request.userBets.EventUpdateUserBetsRequest

object EventBetsUpdateConformer : BetsUpdateConformer {

    private val updateRequest = EventUpdateUserBetsRequest()
    private val refreshRequest = EventRefreshUserBetsRequest()

    override fun getUpdateRequest(from: String): NoviRequest {
        return updateRequest
    }

    override fun getRefreshRequest(from: String): NoviRequest {
        return refreshRequest
    }
}
