/*
 * Turns banner actions into navigation. onAction builds a handler bound to a casino-actions
 * delegate and a weak activity reference. Casino-family action names open the casino tab, and the
 * live-casino and ladies categories open their own tabs. Every other action name goes to the
 * delegate's banner handler.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoActionNames
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class RedirectionAppViewModel(application: VelbetecApplication)
    :BaseViewModel(application){

    /**
     * The returned lambda can outlive the screen that built it. If the activity has been
     * collected, get() returns null and the navigation is skipped without error, while the
     * delegate branch still runs.
     */
    fun onAction(casinoActionsDelegate: OpenCasinoActionsDelegateImp, activity: WeakReference<FragmentActivity>): (BannerActionsValues) -> Unit {
        return {
            when (it.actionName) {
                // Each branch matches the action name against the string value of a
                // CasinoActionNames entry, and the first branch that matches is the one that runs.
                CasinoActionNames.Casino.value, CasinoActionNames.CasinoPage.value, CasinoActionNames.NoviBattles.value,
                CasinoActionNames.LuckyGame.value, CasinoActionNames.SkillzCategory.value, CasinoActionNames.CasinoGame.value,
                CasinoActionNames.SkillzCategory.value, CasinoActionNames.CasinoShortTerms.value -> {
                    activity.get()?.let { act -> ActivityRouter.goToCasino(act, CasinoNavigationTabs.casino) }
                }
                CasinoActionNames.CasinoCategory.value -> {
                    activity.get()?.let { act -> ActivityRouter.goToCasino(act, CasinoNavigationTabs.casino) }
                }
                CasinoActionNames.LiveCasinoCategory.value -> {
                    // The live-casino category opens the liveCasino tab instead of the default
                    // casino tab.
                    activity.get()?.let { act -> ActivityRouter.goToCasino(act, CasinoNavigationTabs.liveCasino) }
                }
                CasinoActionNames.NoviladiesCategory.value -> {
                    activity.get()?.let { act -> ActivityRouter.goToCasino(act, CasinoNavigationTabs.noviLadies) }
                }
                else -> casinoActionsDelegate.showBannerAction().invoke(it)
            }
        } }
}
