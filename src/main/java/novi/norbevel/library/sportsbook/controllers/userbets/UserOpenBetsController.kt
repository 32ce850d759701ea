/*
 * Concrete open-bets controller: initRequest must run before fetchData, because getRequest returns
 * a lateinit field that otherwise throws UninitializedPropertyAccessException.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.UserOpenBetsRequest

internal class UserOpenBetsController : UserBetsBaseController(UserBetsUpdateConformer) {

    private lateinit var request: UserOpenBetsRequest

    fun initRequest(
        page: Int
    ) {
        this.request = UserOpenBetsRequest()
    }

    override fun getRequest(): NoviRequest = request
}
