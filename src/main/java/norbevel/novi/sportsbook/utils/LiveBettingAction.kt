/*
 * Stateless singleton; unlike the prelive actions it makes no type check and passes nothing but
 * the activity to ActivityRouter.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * Launches the home screen with no page given, even when the activity is already a HomeScreen.
 */
object LiveBettingAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoHomeScreen(
            activity
        )
    }
}
