/*
 * Opens the login screen on a weakly held activity and passes it the callback and request code, or
 * does nothing once the activity is gone.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.fragments.login.LoginComposeFragment

import java.lang.ref.WeakReference

class LogInConformerImpl(
    private val activity: WeakReference<FragmentActivity?>
) : LogInConformer {
    override fun showLogIn(requestCode: Int?, onSuccessCallback: (Pair<LoginActionCallBack, Int?>) -> Unit) {
        activity.get()?.let {
            LoginComposeFragment.showLogin(it, onSuccessCallback, requestCode)
        }
    }
}
