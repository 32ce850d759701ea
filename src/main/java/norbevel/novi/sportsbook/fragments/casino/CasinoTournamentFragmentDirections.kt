/*
 * Supplies the navigation actions available from the tournament screen as NavDirections values.
 * The one local action carries the selected tournament's title to its detail destination. Every
 * other factory forwards its arguments unchanged to the matching global action of the casino
 * graph. The class has a private constructor and only companion functions, so it is never
 * instantiated.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CasinoTournamentFragmentDirections private constructor() {
  /**
   * Kept private so callers only see NavDirections. As a data class, two actions with the same
   * title are equal.
   */
  private data class ActionTournamentToDetail(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionTournamentToDetail

    /**
     * A fresh Bundle is built on each read, so a caller that changes the returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionTournamentToDetail(title: String): NavDirections =
        ActionTournamentToDetail(title)

    fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    /**
     * The template default is the four-character string "null", not a Kotlin null, so the
     * destination receives that text when no template is given.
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
    ): NavDirections = NavGraphCasinoDirections.actionGlobalCalendar(origin, title,
        calendarRequestParam)

    fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

    fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource
    ): NavDirections = NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname,
        source)

    fun actionGlobalPromotions(title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalPromotions(title)

    fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

    /**
     * All maintenance pages share this one action and are told apart by the MaintenanceType passed
     * through.
     */
    fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections =
        NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
