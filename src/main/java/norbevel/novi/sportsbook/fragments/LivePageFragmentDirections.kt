/*
 * Builds navigation actions from the live page. There is one local action to the event screen that
 * carries an eventId, and the rest are global actions forwarded unchanged to NavGraphDirections.
 * Callers use the companion because the constructor is private.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType

import novi.norbevel.library.sportsbook.request.PromotionSource

class LivePageFragmentDirections private constructor() {
    /**
     * Private, so callers only ever see it as NavDirections returned by actionLivePageToEvent. As
     * a data class, two instances are equal when their eventId matches.
     */
    private data class ActionLivePageToEvent(
        val eventId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_live_page_to_event

        /**
         * A new Bundle is built on each read, keyed "eventId" to match
         * LiveEventFragmentArgs.fromBundle. For example, eventId 42 is read back as
         * LiveEventFragmentArgs(42).
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putInt("eventId", this.eventId)
            return result
        }
    }

    companion object {
        /**
         * The -1 default matches the LiveEventFragmentArgs default, so omitting the id yields the
         * same value on the receiving side.
         */
        fun actionLivePageToEvent(eventId: Int = -1): NavDirections =
            ActionLivePageToEvent(eventId)

        fun actionGlobalBets() = NavGraphDirections.actionGlobalBets()

        fun actionGlobalWebFragment(url: String) = NavGraphDirections.actionGlobalWebFragment(url)

        fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0) =
            NavGraphDirections.actionGlobalHorseEvent(eventId, marketId)

        /**
         * Defaults to -1, while horse and pre-live event ids default to 0.
         */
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
