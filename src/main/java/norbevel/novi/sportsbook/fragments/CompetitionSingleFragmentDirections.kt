/*
 * Gathers the global navigation actions reachable from the competition screen. Each method
 * forwards its arguments unchanged to the `NavGraphDirections` method of the same name and returns
 * the resulting `NavDirections`. The private constructor leaves the companion object as the only
 * way to call them.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CompetitionSingleFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

        fun actionGlobalWebFragment(url: String): NavDirections =
            NavGraphDirections.actionGlobalWebFragment(url)

        fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0):
                NavDirections = NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

        /**
         * Defaults to -1 when eventId is omitted, whereas actionGlobalHorseEvent and
         * actionGlobalPreLiveEventFragment default to 0. A caller relying on defaults gets
         * different ids depending on the action.
         */
        fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalLivePageEvent(eventId)

        fun actionGlobalOffersFragment(): NavDirections =
            NavGraphDirections.actionGlobalOffersFragment()

        fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
            NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

        fun actionGlobalShortTermPromotions(
            title: String,
            sysname: String,
            source: PromotionSource
        ): NavDirections =
            NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

        fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections =
            NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

        fun actionGlobalMainLiveToVirtuals(): NavDirections =
            NavGraphDirections.actionGlobalMainLiveToVirtuals()
    }
}
