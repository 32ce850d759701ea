/*
 * Offers the same thirteen global navigation actions as CasinoDailyOfferFragmentDirections, here
 * for the flat-games screen. Each function forwards its arguments unchanged and in order to the
 * same-named function of NavGraphCasinoDirections and returns that NavDirections. The functions
 * hold no state and do no validation, so any argument rules are set by the delegate and by the
 * Args classes that read the values back.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class CasinoFlatGamesFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

        public
                /**
                 * Its parameters mirror the constructor of CasinoFlatGamesFragmentArgs, including
                 * the string default "null" for template, so a caller can navigate to the same
                 * kind of screen it came from.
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
                 * title, sysname and source are forwarded unchanged, and none is checked for being
                 * empty.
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
                 * Its title and sysname line up with the fields of CasinoDailyOfferFragmentArgs.
                 */
                fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
                NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

        /**
         * maintenanceType is the only argument and is passed straight through.
         */
        public fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
                NavDirections =
                NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
    }
}
