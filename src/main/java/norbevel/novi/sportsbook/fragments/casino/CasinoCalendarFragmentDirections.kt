/*
 * Supplies the navigation targets the casino calendar screen can open, each returned as a
 * NavDirections that a NavController can follow. Every function forwards its arguments unchanged
 * and in the same order to the matching global action on NavGraphCasinoDirections, so both sides
 * must stay in step when an argument is added or renamed. The private constructor leaves the
 * companion functions as the only entry points.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CasinoCalendarFragmentDirections private constructor(){
    companion object {
        fun actionGlobalCasino(): NavDirections = norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalCasino()
        /**
         * When no template is passed it is the four-letter text "null", not a Kotlin null, so the
         * destination receives a real string.
         */
        fun actionGlobalAllGames(sysname: String, origin: Int, title: String, template: String = "null"): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title, template)
        fun actionGlobalLiveCasino(): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalLiveCasino()
        fun actionGlobalNoviladies(): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalNoviladies()
        /**
         * Skillz and bingo take only an origin code and no title, unlike tournament and calendar.
         */
        fun actionGlobalSkillz(origin: Int): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalSkillz(origin)
        fun actionGlobalBingo(origin: Int): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalBingo(origin)
        fun actionGlobalTournament(origin: Int, title: String): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalTournament(origin, title)

        /**
         * calendarRequestParam is passed through as a plain String, with no parsing or checks
         * here.
         */
        fun actionGlobalCalendar(origin: Int, title: String, calendarRequestParam: String): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalCalendar(origin, title, calendarRequestParam)

        fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

        /**
         * Short-term promotions is the only target here that takes a PromotionSource, alongside
         * its title and sysname.
         */
        fun actionGlobalShortTermPromotions(title: String, sysname: String, source: PromotionSource): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname, source)

        fun actionGlobalPromotions(title: String): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalPromotions(title)
        fun actionGlobalDailyOffer(title: String ,  sysname: String): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

        /**
         * The maintenance page learns which case it shows only from the MaintenanceType given
         * here.
         */
        fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections =
            norbevel.novi.sportsbook.NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
    }
}
