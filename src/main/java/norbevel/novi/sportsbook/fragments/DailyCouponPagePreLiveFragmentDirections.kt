/*
 * Exposes four navigation factories for this screen, and each one forwards to
 * NavigationPreLiveDirections without building any arguments of its own.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavigationPreLiveDirections

class DailyCouponPagePreLiveFragmentDirections private constructor() {
  companion object {
    /**
     * The false default matches the args classes' fallback for a missing key, so leaving it out
     * and passing false read the same.
     */
    fun actionGlobalPreLiveToDailyCoupon(isFromPreLive: Boolean = false): NavDirections =
        NavigationPreLiveDirections.actionGlobalPreLiveToDailyCoupon(isFromPreLive)

    fun actionGlobalPreLiveToLanding(): NavDirections =
        NavigationPreLiveDirections.actionGlobalPreLiveToLanding()

    fun actionGlobalPreLiveToHorseRacing(): NavDirections =
        NavigationPreLiveDirections.actionGlobalPreLiveToHorseRacing()

    fun actionGlobalPreLiveToVirtuals(): NavDirections =
        NavigationPreLiveDirections.actionGlobalPreLiveToVirtuals()
  }
}
