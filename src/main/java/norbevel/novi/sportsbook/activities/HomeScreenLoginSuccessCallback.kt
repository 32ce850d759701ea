/*
 * Login result callback that calls the screen's onSuccessLogin only for SUCCESS, and every other
 * result is ignored.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

internal class HomeScreenLoginSuccessCallback(
    private val screen: HomeScreen
) : (LoginActionCallBack) -> Unit {
    override fun invoke(result: LoginActionCallBack) {
        if (result == LoginActionCallBack.SUCCESS) screen.onSuccessLogin()
    }
}
