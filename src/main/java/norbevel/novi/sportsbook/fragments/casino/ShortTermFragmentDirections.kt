/*
 * Collects navigation actions as companion-object functions. Each one forwards its arguments
 * unchanged to the matching NavGraphCasinoDirections factory and returns the NavDirections that
 * factory builds. The private constructor means the class is reached only through its companion.
 * No state is kept, so the calls can be made in any order.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class ShortTermFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

        /**
         * template defaults to the four-letter string "null", not a Kotlin null, so callers that
         * omit it pass that literal text along.
         */
        fun actionGlobalAllGames(
                sysname: String,
                origin: Int,
                title: String,
                template: String = "null"
        ): NavDirections =
                NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title, template)

        fun actionGlobalLiveCasino(): NavDirections =
                NavGraphCasinoDirections.actionGlobalLiveCasino()

        fun actionGlobalNoviladies(): NavDirections =
                NavGraphCasinoDirections.actionGlobalNoviladies()

        /**
         * origin is passed through as a plain Int, and nothing here checks its range.
         */
        fun actionGlobalSkillz(origin: Int): NavDirections =
                NavGraphCasinoDirections.actionGlobalSkillz(origin)

        fun actionGlobalBingo(origin: Int): NavDirections =
                NavGraphCasinoDirections.actionGlobalBingo(origin)

        fun actionGlobalTournament(origin: Int, title: String):
                NavDirections = NavGraphCasinoDirections.actionGlobalTournament(origin, title)

        fun actionGlobalCalendar(
                origin: Int,
                title: String,
                calendarRequestParam: String
        ): NavDirections = NavGraphCasinoDirections.actionGlobalCalendar(
            origin,
            title, calendarRequestParam
        )

        fun actionGlobalRoadMap(origin: Int, title: String):
                NavDirections = NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

        /**
         * Takes the same title, sysname and PromotionSource that ShortTermFragmentArgs carries, in
         * the same order.
         */
        fun actionGlobalShortTermPromotions(
                title: String,
                sysname: String,
                source: PromotionSource
        ): NavDirections = NavGraphCasinoDirections.actionGlobalShortTermPromotions(
            title, sysname, source
        )

        fun actionGlobalPromotions(title: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalPromotions(title)

        fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

        /**
         * The MaintenanceType is forwarded as-is. How it is stored in the arguments is decided
         * inside NavGraphCasinoDirections.
         */
        fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
                NavDirections =
                NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
    }
}
