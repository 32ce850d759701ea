/*
 * Given to the login screen by LoginAction; the result is compared only with SUCCESS. The
 * generator's clearAndCreateCookies is read when the result arrives, so a callback set after
 * construction is used.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

/**
 * Login result handler: success rebuilds cookies through the generator; null or any non-success
 * result finishes the activity.
 */
class LoginResultAction(
    private val generator: WebActionsGenerator,
    private val activity: FragmentActivity
) : ((LoginActionCallBack?) -> Unit) {
    override fun invoke(it: LoginActionCallBack?) {
        if (it == LoginActionCallBack.SUCCESS) {
            // Does nothing if the generator has no clearAndCreateCookies set.
            generator.clearAndCreateCookies?.invoke(Unit)
        } else {
            activity.finish()
        }
    }
}
