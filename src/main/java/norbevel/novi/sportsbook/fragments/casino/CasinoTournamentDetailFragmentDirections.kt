/*
 * Supplies the navigation directions available from the tournament detail screen, all of them
 * global actions of the casino graph. Each function passes its arguments unchanged to the matching
 * NavGraphCasinoDirections function and returns the resulting NavDirections, so a caller writes,
 * for example, navigate(CasinoTournamentDetailFragmentDirections.actionGlobalRoadMap(origin,
 * title)).
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The constructor is private, so callers use only the companion functions and never create an
 * instance.
 */
class CasinoTournamentDetailFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    /**
     * template defaults to the four-letter text "null", not a null reference, and is passed on as
     * that string.
     */
    public fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null",
    ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title, template)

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

    /**
     * The calendar request parameter is passed through as a plain string, without parsing.
     */
    public fun actionGlobalCalendar(
      origin: Int,
      title: String,
      calendarRequestParam: String,
    ): NavDirections = NavGraphCasinoDirections.actionGlobalCalendar(origin, title,
        calendarRequestParam)

    public fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

    /**
     * Argument order here is title, sysname, source, unlike actionGlobalAllGames, which takes
     * sysname first.
     */
    public fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource,
    ): NavDirections = NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname,
        source)

    public
        fun actionGlobalPromotions(title: String): NavDirections = NavGraphCasinoDirections.actionGlobalPromotions(title)

    public fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

    public
        /**
         * The maintenance type is the only argument the maintenance page receives.
         */
        fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections = NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
