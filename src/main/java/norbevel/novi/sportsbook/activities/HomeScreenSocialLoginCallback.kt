/*
 * Keeps a URL given at construction and, on a SUCCESS login result only, shows the Novi brackets
 * with it.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

internal class HomeScreenSocialLoginCallback(
    private val screen: HomeScreen,
    private val url : String
) : (LoginActionCallBack) -> Unit {
    override fun invoke(result: LoginActionCallBack) {
        if (result == LoginActionCallBack.SUCCESS) screen.showNoviBracketsWith(url)
    }
}
