/*
 * Gives OffersFragment its own entry point to the global navigation actions. Each function passes
 * its arguments unchanged to the matching NavGraphDirections action and returns the resulting
 * NavDirections.
 */
package norbevel.novi.sportsbook.fragments.offersSB

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class OffersFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    /**
     * Both ids default to 0 when a caller passes none, while the live page action below defaults
     * to -1.
     */
    fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    fun actionGlobalOffersFragment(): NavDirections = NavGraphDirections.actionGlobalOffersFragment()

    fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    /**
     * All three values are required and passed through in the same order.
     */
    fun actionGlobalShortTermPromotions(
        title: String,
        sysname: String,
        source: PromotionSource
    ): NavDirections = NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

    fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

    fun actionGlobalMainLiveToVirtuals(): NavDirections =
        NavGraphDirections.actionGlobalMainLiveToVirtuals()
  }
}
