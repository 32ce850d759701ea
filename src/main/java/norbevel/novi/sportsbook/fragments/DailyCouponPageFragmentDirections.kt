/*
 * Supplies the NavDirections this screen can navigate with, reachable only through the companion
 * because the constructor is private. Only the coupon-to-pre-live-event action is built here: it
 * pairs R.id.action_coupon_to_pre_live_event with a Bundle holding eventId. Every other factory
 * passes its arguments unchanged to NavGraphDirections, so the action ids and argument handling
 * for those routes come from the shared graph directions.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class DailyCouponPageFragmentDirections private constructor() {
  private data class ActionCouponToPreLiveEvent(
    val eventId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_coupon_to_pre_live_event

    /**
     * arguments is a getter, so each read builds a fresh Bundle; with the default eventId of 0 it
     * still contains the key "eventId" with value 0.
     */
    override val arguments: Bundle
      get() {
        val __outBundle = Bundle()
        __outBundle.putInt("eventId", this.eventId)
        return __outBundle
      }
  }

  companion object {
    fun actionCouponToPreLiveEvent(eventId: Int = 0): NavDirections =
        ActionCouponToPreLiveEvent(eventId)

    fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    /**
     * The live-page factory defaults eventId to -1, unlike the 0 default used by the other event
     * factories.
     */
    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalOffersFragment(): NavDirections = NavGraphDirections.actionGlobalOffersFragment()

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource
    ): NavDirections = NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

    fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections =
        NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

    fun actionGlobalMainLiveToVirtuals(): NavDirections =
        NavGraphDirections.actionGlobalMainLiveToVirtuals()
  }
}
