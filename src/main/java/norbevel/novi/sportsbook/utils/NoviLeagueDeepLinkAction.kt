/*
 * Routes through ActivityRouter.gotToNovileague, then finishes the calling activity so it leaves
 * the back stack.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

internal object NoviLeagueDeepLinkAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotToNovileague(activity)
        activity.finish()
    }
}
