/*
 * Exposes the graph's global navigation actions as this fragment's directions: each companion
 * function passes its arguments unchanged to NavGraphDirections and returns the NavDirections
 * built there. The private constructor leaves the companion as the only way in.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class PreLiveEventFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    public fun actionGlobalWebFragment(url: String): NavDirections =
        NavGraphDirections.actionGlobalWebFragment(url)

    /**
     * Both ids default to 0 when omitted and are passed in the order eventId, marketId.
     */
    public fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    /**
     * The default here is -1, unlike the 0 default of the horse and pre-live event actions.
     */
    public fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalLivePageEvent(eventId)

    public fun actionGlobalOffersFragment(): NavDirections =
        NavGraphDirections.actionGlobalOffersFragment()

    public fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    /**
     * The arguments are forwarded by position. Because title and sysname are both String,
     * reordering them on either side would swap them without a compile error.
     */
    public fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource,
    ): NavDirections = NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

    public fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections
        = NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

    public fun actionGlobalMainLiveToVirtuals(): NavDirections =
        NavGraphDirections.actionGlobalMainLiveToVirtuals()
  }
}
