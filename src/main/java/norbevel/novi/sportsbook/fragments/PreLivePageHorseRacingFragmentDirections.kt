/*
 * Gives the horse racing page its navigation directions. Each of the four functions hands off to
 * the matching global pre-live action, and for the daily coupon action the flag defaults to false
 * when left out.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.NavigationPreLiveDirections

class PreLivePageHorseRacingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreLiveToDailyCoupon(isFromPreLive: Boolean = false):
        NavDirections = NavigationPreLiveDirections.actionGlobalPreLiveToDailyCoupon(isFromPreLive)

    fun actionGlobalPreLiveToLanding(): NavDirections =
            NavigationPreLiveDirections.actionGlobalPreLiveToLanding()

    fun actionGlobalPreLiveToHorseRacing(): NavDirections =
            NavigationPreLiveDirections.actionGlobalPreLiveToHorseRacing()

    fun actionGlobalPreLiveToVirtuals(): NavDirections =
            NavigationPreLiveDirections.actionGlobalPreLiveToVirtuals()
  }
}
