/*
 * Exposes the casino navigation graph's global actions under this fragment's name. Each method
 * forwards its arguments unchanged to NavGraphCasinoDirections and returns that NavDirections for
 * a NavController to navigate with. The private constructor and companion object make this a
 * holder with no instances. No argument is checked or changed here.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CasinoRoadMapDetailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

        /**
         * template defaults to the four-letter string "null", not a null value, so callers that
         * omit it pass that text on as the argument.
         */
        fun actionGlobalAllGames(
            sysname: String,
            origin: Int,
            title: String,
            template: String = "null"
        ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(
            sysname,
            origin,
            title,
            template
        )

        fun actionGlobalLiveCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalLiveCasino()

        fun actionGlobalNoviladies(): NavDirections = NavGraphCasinoDirections.actionGlobalNoviladies()

        fun actionGlobalSkillz(origin: Int): NavDirections = NavGraphCasinoDirections.actionGlobalSkillz(origin)

        fun actionGlobalBingo(origin: Int): NavDirections = NavGraphCasinoDirections.actionGlobalBingo(origin)

        fun actionGlobalTournament(origin: Int, title: String): NavDirections =
            NavGraphCasinoDirections.actionGlobalTournament(origin, title)

        fun actionGlobalCalendar(origin: Int, title: String, calendarRequestParam: String): NavDirections =
            NavGraphCasinoDirections.actionGlobalCalendar(origin, title, calendarRequestParam)

        fun actionGlobalRoadMap(
            origin: Int,
            title: String
        ): NavDirections = NavGraphCasinoDirections.actionGlobalRoadMap(
            origin,
            title
        )

        /**
         * Values are passed by position, so the order title, sysname, source must match the graph
         * action. Swapping title and sysname, both strings, would still compile.
         */
        fun actionGlobalShortTermPromotions(
            title: String,
            sysname: String,
            source: PromotionSource
        ): NavDirections = NavGraphCasinoDirections.actionGlobalShortTermPromotions(
            title,
            sysname,
            source
        )

        fun actionGlobalPromotions(title: String): NavDirections =
            NavGraphCasinoDirections.actionGlobalPromotions(title)

        /**
         * Same positional rule as above: title comes first, then sysname.
         */
        fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
            NavGraphCasinoDirections.actionGlobalDailyOffer(
                title,
                sysname
            )

        /**
         * The maintenance page receives whichever MaintenanceType the caller passes in.
         */
        fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections =
            NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
    }
}
