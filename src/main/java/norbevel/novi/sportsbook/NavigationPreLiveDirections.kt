/*
 * Supplies NavDirections for the global actions out of the pre-live section. Three of them carry
 * only an action id, while the daily coupon action also wraps an isFromPreLive flag in a Bundle.
 */
package norbevel.novi.sportsbook

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationPreLiveDirections private constructor() {
  public companion object {
    /**
     * The flag defaults to false, so actionGlobalPreLiveToDailyCoupon() still writes isFromPreLive
     * = false rather than leaving the key out.
     */
    public fun actionGlobalPreLiveToDailyCoupon(isFromPreLive: Boolean = false): NavDirections =
        ActionGlobalPreLiveToDailyCoupon(isFromPreLive)

    public fun actionGlobalPreLiveToLanding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_PreLiveToLanding)

    public fun actionGlobalPreLiveToHorseRacing(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_PreLiveToHorseRacing)

    public fun actionGlobalPreLiveToVirtuals(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_PreLiveToVirtuals)
  }

  private data class ActionGlobalPreLiveToDailyCoupon(
    public val isFromPreLive: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_PreLiveToDailyCoupon

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromPreLive", this.isFromPreLive)
        return result
      }
  }
}
