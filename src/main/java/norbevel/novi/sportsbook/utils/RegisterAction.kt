/*
 * Stateless singleton; it checks no login state, so the registration screen opens whatever state
 * the user is in.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * Action that opens the registration screen from the given activity.
 */
object RegisterAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotToRegistrationScreen(activity)
    }
}
