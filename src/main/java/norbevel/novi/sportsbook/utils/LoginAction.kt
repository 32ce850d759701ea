/*
 * Each call builds a new LoginResultAction for the invoking activity and the shared generator, so
 * a reused action still reports to the right activity.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * Sends the user to login; the result is handled by LoginResultAction for this
 * activity.
 */
class LoginAction(
    private val generator: WebActionsGenerator
) : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoLoginScreen(activity) {
            LoginResultAction(generator, activity).invoke(it)
        }
    }
}
