/*
 * Stateless singleton with the same two paths as PreLiveAction: a HomeScreen selects the prelive
 * page, and any other activity starts the home screen there through ActivityRouter.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

object PreLiveWithoutUrlAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // An existing HomeScreen only switches content to the prelive page; no new screen is
        // started.
        if (activity is HomeScreen) {
            activity.selectContent(R.id.preLivePage)
            // Ends here so that no second home screen is started.
            return
        }
        // Any other activity launches the home screen with the prelive page selected.
        ActivityRouter.gotoHomeScreen(
            activity,
            R.id.preLivePage
        )
    }
}
