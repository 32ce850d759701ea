/*
 * Shows the bets page from any activity: a HomeScreen changes its selected content, and any other
 * activity starts the home screen through ActivityRouter with the same page id.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

object BetHistoryAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        // An existing HomeScreen switches to the bets page in place, so the current screen is
        // reused.
        if (activity is HomeScreen) {
            activity.selectContent(R.id.betsPage)
            // Returning here keeps the launch below from also running.
            return
        }
        // Other activities launch the home screen with the bets page selected.
        ActivityRouter.gotoHomeScreen(
            activity,
            R.id.betsPage
        )
    }
}
