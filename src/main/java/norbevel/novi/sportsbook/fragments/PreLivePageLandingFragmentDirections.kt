/*
 * Builds the navigation actions available from the pre-live landing screen. One action is local:
 * it goes to the coupon screen and carries an isPopular flag. The other actions are global and are
 * passed through from NavigationPreLiveDirections. The private constructor leaves the companion
 * factories as the only way to get these actions.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavigationPreLiveDirections
import norbevel.novi.sportsbook.R

class PreLivePageLandingFragmentDirections private constructor() {
  private data class ActionLandingToCoupon(
    val isPopular: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.actionLandingToCoupon

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the destination's declared argument name for Navigation to deliver
        // the value.
        result.putBoolean("isPopular", this.isPopular)
        return result
      }
  }

  companion object {
    fun actionLandingToCoupon(isPopular: Boolean = false): NavDirections =
        ActionLandingToCoupon(isPopular)

    /**
     * Forwarding keeps the shared global action reachable through this fragment's directions.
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
