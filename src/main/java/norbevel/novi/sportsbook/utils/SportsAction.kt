/*
 * Stateless singleton with the same routing as PreLiveAction, sending both paths to the prelive
 * page id. The activity's type decides whether the content is switched in place or a home screen
 * is started.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

object SportsAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // An existing HomeScreen switches to the prelive page in place and returns without
        // launching anything.
        if (activity is HomeScreen) {
            activity.selectContent(R.id.preLivePage)
            // Without this return the home screen would also be launched.
            return
        }
        // From any other activity, the home screen is launched on the prelive page.
        ActivityRouter.gotoHomeScreen(
            activity,
            R.id.preLivePage
        )
    }
}
