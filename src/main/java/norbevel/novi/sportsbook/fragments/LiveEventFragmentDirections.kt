/*
 * Exposes the global navigation actions reachable from the live event screen, each forwarding its
 * arguments unchanged to NavGraphDirections. The screen defines no local actions of its own.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType

import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The constructor is private, so the companion functions are the only entry point.
 */
class LiveEventFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBets() = NavGraphDirections.actionGlobalBets()

        fun actionGlobalWebFragment(url: String) = NavGraphDirections.actionGlobalWebFragment(url)

        /**
         * Horse and pre-live event ids default to 0, but the live page event id defaults to -1.
         * Callers that rely on defaults get different sentinels depending on the target.
         */
        fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0) =
            NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

        fun actionGlobalLivePageEvent(eventId: Int = -1) =
            NavGraphDirections.actionGlobalLivePageEvent(eventId)

        fun actionGlobalOffersFragment() = NavGraphDirections.actionGlobalOffersFragment()

        fun actionGlobalPreLiveEventFragment(eventId: Int = 0) =
            NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

        fun actionGlobalShortTermPromotions(title: String, sysname: String, source: PromotionSource) =
            NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

        fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType) =
            NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

        fun actionGlobalMainLiveToVirtuals() = NavGraphDirections.actionGlobalMainLiveToVirtuals()
    }
}
