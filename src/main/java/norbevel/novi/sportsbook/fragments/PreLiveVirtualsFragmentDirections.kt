/*
 * Exposes this fragment's navigation actions, each of which delegates to the matching global
 * action in NavGraphDirections with the same arguments. Callers pass the returned NavDirections to
 * a NavController.
 */
package norbevel.novi.sportsbook.fragments

import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType

import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor means the class is never instantiated, and the actions are reached only
 * through the companion object.
 */
class PreLiveVirtualsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalBets(): NavDirections = NavGraphDirections.actionGlobalBets()

    public
        fun
        actionGlobalWebFragment(url: String):
        NavDirections = NavGraphDirections.actionGlobalWebFragment(url)

    public
        fun
        /**
         * Both IDs default to 0 when they are omitted.
         */
        actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0):
        NavDirections = NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

    public
        fun
        /**
         * Unlike the other event actions, this eventId defaults to -1 rather than 0.
         */
        actionGlobalLivePageEvent(eventId: Int = -1):
        NavDirections = NavGraphDirections.actionGlobalLivePageEvent(eventId)

    public fun actionGlobalOffersFragment(): NavDirections =
        NavGraphDirections.actionGlobalOffersFragment()

    public
        fun
        actionGlobalPreLiveEventFragment(eventId: Int = 0):
        NavDirections = NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)

    public
        fun
        actionGlobalShortTermPromotions(
            title: String,
            sysname: String,
            source: PromotionSource,
        ):
        NavDirections = NavGraphDirections.actionGlobalShortTermPromotions(title, sysname, source)

    public
        fun
        actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = NavGraphDirections.actionGlobalMaintenancePageFragment(maintenanceType)

    public
        fun
        /**
         * Takes no arguments and simply returns the global main-live-to-virtuals action.
         */
        actionGlobalMainLiveToVirtuals():
        NavDirections = NavGraphDirections.actionGlobalMainLiveToVirtuals()
  }
}
