/*
 * Offers one factory function for each global casino destination. Each function returns the
 * NavDirections that the casino graph's directions object builds from the same arguments, so this
 * screen can navigate to any of those destinations.
 */
package norbevel.novi.sportsbook.fragments.casino

import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class CasinoPromotionsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    /**
     * template defaults to the four-letter string "null", not a Kotlin null, and is passed on
     * unchanged with the other arguments.
     */
    fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(sysname,origin,title, template)

    fun actionGlobalLiveCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalLiveCasino()

    fun actionGlobalNoviladies(): NavDirections = NavGraphCasinoDirections.actionGlobalNoviladies()

    /**
     * origin is forwarded as an Int without any checking here.
     */
    fun actionGlobalSkillz(origin: Int): NavDirections =
        NavGraphCasinoDirections.actionGlobalSkillz(origin)

    fun actionGlobalBingo(origin: Int): NavDirections =
        NavGraphCasinoDirections.actionGlobalBingo(origin)

    fun actionGlobalTournament(origin: Int, title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalTournament(origin, title)

    fun actionGlobalCalendar(
      origin: Int,
      title: String,
      calendarRequestParam: String
    ): NavDirections =
        NavGraphCasinoDirections.actionGlobalCalendar(origin, title, calendarRequestParam)

    fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

    /**
     * The argument order here is title, sysname, source, unlike actionGlobalAllGames, where
     * sysname comes first.
     */
    fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource
    ): NavDirections =
        NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname, source)

    fun actionGlobalPromotions(title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalPromotions(title)

    fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

    /**
     * Passes the given maintenance type as the argument of the maintenance page destination.
     */
    fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections =
        NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
