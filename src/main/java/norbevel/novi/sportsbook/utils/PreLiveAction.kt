/*
 * Stateless singleton that shows the prelive page: the type of the activity decides between
 * changing a HomeScreen's content and starting the home screen through ActivityRouter.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

object PreLiveAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // When already on HomeScreen, switch to the prelive page in place and return without
        // launching anything.
        if (activity is HomeScreen) {
            activity.selectContent(R.id.preLivePage)
            // Without this return the home screen would also be launched.
            return
        }
        // From any other activity, launch the home screen opened on the prelive page.
        ActivityRouter.gotoHomeScreen(
            activity,
            R.id.preLivePage
        )
    }
}
