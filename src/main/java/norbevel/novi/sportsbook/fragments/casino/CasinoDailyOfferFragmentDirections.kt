/*
 * Exposes the global navigation actions reachable from the daily-offer screen. Each function
 * returns the NavDirections built by the same-named function of NavGraphCasinoDirections, passing
 * its arguments through unchanged and in the same order. No function keeps state or checks its
 * input, so a caller gets exactly what the delegate builds.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CasinoDailyOfferFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

        public
                /**
                 * template defaults to the four-letter string "null", not a null reference, which
                 * matches the default of CasinoFlatGamesFragmentArgs.template, so leaving it out
                 * forwards that string.
                 */
                fun actionGlobalAllGames(
                    sysname: String,
                    origin: Int,
                    title: String,
                    template: String = "null"
                ): NavDirections =
                NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title, template)

        public fun actionGlobalLiveCasino(): NavDirections =
                NavGraphCasinoDirections.actionGlobalLiveCasino()

        public fun actionGlobalNoviladies(): NavDirections =
                NavGraphCasinoDirections.actionGlobalNoviladies()

        public fun actionGlobalSkillz(origin: Int): NavDirections =
                NavGraphCasinoDirections.actionGlobalSkillz(origin)

        public fun actionGlobalBingo(origin: Int): NavDirections =
                NavGraphCasinoDirections.actionGlobalBingo(origin)

        /**
         * origin is forwarded as a plain Int with no range check, here and in the other actions
         * that take it.
         */
        public fun actionGlobalTournament(origin: Int, title: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalTournament(origin, title)

        public fun actionGlobalCalendar(
            origin: Int,
            title: String,
            calendarRequestParam: String
        ): NavDirections = NavGraphCasinoDirections.actionGlobalCalendar(origin, title,
                calendarRequestParam)

        public fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

        public
                /**
                 * source is forwarded as given, with its type coming from the library's request
                 * package.
                 */
                fun actionGlobalShortTermPromotions(
                    title: String,
                    sysname: String,
                    source: PromotionSource
                ): NavDirections =
                NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname,
                        source)

        public
                fun actionGlobalPromotions(title: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalPromotions(title)

        public
                /**
                 * Its two parameters match the fields of CasinoDailyOfferFragmentArgs in both name
                 * and order.
                 */
                fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

        /**
         * Takes no title or origin, only the MaintenanceType to hand to the maintenance page.
         */
        public fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
                NavDirections =
                NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
    }
}
