/*
 * Exposes the navigation actions reachable from the player statistics screen. Each one passes its
 * arguments unchanged to the matching global action in NavGraphDirections, so this screen uses the
 * app-wide destinations.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class PlayerStatisticsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    fun actionGlobalHorseEvent(
      eventId: Int = 0,
      marketId: Int = 0
    ): NavDirections = NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    /**
     * Here eventId defaults to -1, while the other event ids default to 0; the value is passed on
     * unchanged.
     */
    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalOffersFragment(): NavDirections =
        NavGraphDirections.actionGlobalOffersFragment()

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    /**
     * All three arguments are required and are forwarded in the same order.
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
