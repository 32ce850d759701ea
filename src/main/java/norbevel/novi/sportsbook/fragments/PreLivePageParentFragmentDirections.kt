/*
 * Builds the NavDirections that move navigation away from the pre-live page. Two private data
 * classes pair an action id with an event id, which is written into a Bundle under "eventId". The
 * companion functions are the only entry point, since the constructor is private. They either wrap
 * those classes, return a direction with no arguments, or forward global actions to
 * NavGraphDirections.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class PreLivePageParentFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same eventId compare equal.
   */
  private data class ActionPreLivePageToPreLiveEvent(
    val eventId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_pre_live_page_to_pre_live_event
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changing one read's result does not affect
        // later reads.
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  /**
   * Unlike the pre-live action, the eventId defaults to -1 here.
   */
  private data class ActionPreLivePageToLiveEvent(
    val eventId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_pre_live_page_to_live_event
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  companion object {
    fun actionPreLivePageToPreLiveEvent(eventId: Int = 0): NavDirections =
        ActionPreLivePageToPreLiveEvent(eventId)

    fun actionPreLivePageToLiveEvent(eventId: Int = -1): NavDirections =
        ActionPreLivePageToLiveEvent(eventId)

    /**
     * No arguments are attached, so the destination receives an empty Bundle.
     */
    fun actionPreLivePageToNewPreLiveBettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preLivePage_to_newPreLiveBettingFragment)

    /**
     * The global actions below pass their arguments, defaults included, straight through to
     * NavGraphDirections.
     */
    fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalOffersFragment(): NavDirections = NavGraphDirections.actionGlobalOffersFragment()

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    /**
     * All three parameters are required, with no defaults.
     */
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
