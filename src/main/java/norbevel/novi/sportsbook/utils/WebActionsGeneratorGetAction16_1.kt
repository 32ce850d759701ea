package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * Sends the user to login; the result is handled by WebActionsGeneratorGetAction16_1_1 for this
 * activity.
 */
class WebActionsGeneratorGetAction16_1(
    private val generator: WebActionsGenerator
) : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoLoginScreen(activity) {
            WebActionsGeneratorGetAction16_1_1(generator, activity).invoke(it)
        }
    }
}
