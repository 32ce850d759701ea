/*
 * Opens the casino screen on its liveCasino tab for whichever activity it is called with, holding
 * no state of its own.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs

internal object CasinoTabLiveCasinoAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.goToCasino(activity, CasinoNavigationTabs.liveCasino);
    }
}
