/*
 * Supplies the casino search screen with NavDirections for the casino graph's global actions, such
 * as casino, live casino, bingo, tournaments, promotions and maintenance pages. Each function
 * passes its arguments unchanged to the matching NavGraphCasinoDirections function and returns
 * that result. Nothing is stored, so calls need no set order.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor allows no instances, so the companion functions are the only way in.
 */
class CasinoSearchFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    /**
     * The template default is the four-letter text "null", not a Kotlin null, so callers that
     * leave it out still pass a non-null string.
     */
    public fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title,
        template)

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

    public fun
        /**
         * The arguments run title, sysname, source, while actionGlobalAllGames takes sysname
         * first, so take care with positional calls.
         */
        actionGlobalShortTermPromotions(title: String, sysname: String, source: PromotionSource):
        NavDirections = NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname,
        source)

    public fun actionGlobalPromotions(title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalPromotions(title)

    /**
     * Uses the same title-then-sysname order as the short-term promotions action.
     */
    public fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

    public fun
        /**
         * The maintenanceType chosen by the caller decides which maintenance case the target page
         * receives.
         */
        actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType): NavDirections
        = NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
