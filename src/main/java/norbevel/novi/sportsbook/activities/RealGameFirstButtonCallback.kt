/*
 * Handles a login result by starting the first real game only on SUCCESS; every other result is
 * ignored.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

class RealGameFirstButtonCallback(private val activity: CasinoGameActivity) : (LoginActionCallBack) -> Unit {
    override operator fun invoke(isSuccessLogin: LoginActionCallBack) {
        if (isSuccessLogin == LoginActionCallBack.SUCCESS) activity.handleRealGameFirstButtonClick()
    }
}
