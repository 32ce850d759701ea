/*
 * Supplies user-bets update and refresh requests by wrapping the given from value in
 * UpdateUserBetsRequest or RefreshUserBetsRequest; as an object, it is a single shared instance.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.RefreshUserBetsRequest
import novi.norbevel.library.sportsbook.request.userBets.UpdateUserBetsRequest

object UserBetsUpdateConformer : BetsUpdateConformer {

    override fun getUpdateRequest(from: String): NoviRequest = UpdateUserBetsRequest(from)

    override fun getRefreshRequest(from: String): NoviRequest = RefreshUserBetsRequest(from)

}
