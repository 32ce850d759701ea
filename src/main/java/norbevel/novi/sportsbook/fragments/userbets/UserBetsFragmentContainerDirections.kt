/*
 * Builds NavDirections for the screens reachable from the user-bets container. Three private data
 * classes each pair one action id with a Bundle of that action's arguments. Companion factories
 * construct them with default values, while the global actions forward unchanged to
 * NavGraphDirections. The arguments getter builds a new Bundle on each read, so the returned
 * bundle is never shared between reads.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class UserBetsFragmentContainerDirections private constructor() {
  /**
   * As data classes, two directions built with the same arguments compare equal and hash alike.
   */
  private data class ActionBetsPageToCompetition(
    val eventId: Int = 0,
    val captionTitle: String = "0",
    val isSpecial: Boolean = false,
    val league: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_bets_page_to_competition

    /**
     * Each value is stored under its own parameter name. For example,
     * actionBetsPageToCompetition(5) yields eventId 5, captionTitle "0", isSpecial false and
     * league "".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        result.putString("captionTitle", this.captionTitle)
        result.putBoolean("isSpecial", this.isSpecial)
        result.putString("league", this.league)
        return result
      }
  }

  /**
   * The default eventId here is -1, as in actionGlobalLivePageEvent, while the pre-live and
   * competition actions default to 0.
   */
  private data class ActionBetsPageToLiveEvent(
    val eventId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_bets_page_to_live_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  private data class ActionBetsPageToPreLiveEvent(
    val eventId: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_bets_page_to_pre_live_event

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  /**
   * The companion factories are the only way outside this class to obtain these directions. They
   * return the NavDirections interface, so callers never depend on the private data classes.
   */
  companion object {
    public fun actionBetsPageToPreLiveEvent(eventId: Int = 0): NavDirections =
        ActionBetsPageToPreLiveEvent(eventId)

    public fun actionBetsPageToLiveEvent(eventId: Int = -1): NavDirections =
        ActionBetsPageToLiveEvent(eventId)

    public fun actionBetsPageToCompetition(
      eventId: Int = 0,
      captionTitle: String = "0",
      isSpecial: Boolean = false,
      league: String = "",
    ): NavDirections = ActionBetsPageToCompetition(eventId, captionTitle, isSpecial, league)

    /**
     * The global actions build nothing here. They pass their arguments straight to
     * NavGraphDirections, which defines their ids and bundles.
     */
    public fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    public fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    public fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    public fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    public fun actionGlobalOffersFragment(): NavDirections =
        NavGraphDirections.actionGlobalOffersFragment()

    public fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    public fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource,
    ): NavDirections = NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

    public fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections =
        NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

    public fun actionGlobalMainLiveToVirtuals(): NavDirections =
        NavGraphDirections.actionGlobalMainLiveToVirtuals()
  }
}
