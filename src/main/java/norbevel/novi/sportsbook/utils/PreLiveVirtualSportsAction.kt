/*
 * Stateless singleton that routes like PreLiveAction, except that a launch from a non-HomeScreen
 * activity also carries the VIRTUAL filter tag. In the HomeScreen branch only the page id is given
 * to selectContent, with no filter tag.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

object PreLiveVirtualSportsAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // An existing HomeScreen only switches its content to the prelive page, so no new home
        // screen is launched on top of it.
        if (activity is HomeScreen) {
            activity.selectContent(R.id.preLivePage)
            // Returning here keeps the launch below from also running.
            return
        }
        // Otherwise launches the home screen on the prelive page, passing only the VIRTUAL filter
        // tag and leaving every other option at its default.
        ActivityRouter.gotoHomeScreen(
            activity,
            R.id.preLivePage,
            preselectedFilterTab = FilterModel.FilterEnum.VIRTUAL.tag
        )
    }
}
