/*
 * Supplies the navigation directions used from the coupon page. One action goes straight to the
 * pre-live landing destination by its id, and the other four hand off to the matching global
 * pre-live actions, so callers get every direction from this one holder.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.NavigationPreLiveDirections
import norbevel.novi.sportsbook.R

/**
 * The private constructor means the class is only used through its companion functions.
 */
class PreLivePageCouponFragmentDirections private constructor() {
  companion object {
    fun preLivePageLanding(): NavDirections = ActionOnlyNavDirections(R.id.preLivePageLanding)

    /**
     * Callers that leave out the flag pass false on to the global daily-coupon action.
     */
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
