/*
 * Builds the navigation actions that leave the bingo main screen. Two private NavDirections data
 * classes hold their values, report a fixed action id and pack the values into a Bundle under
 * fixed string keys. The companion's factory methods create these classes. The global actions are
 * passed unchanged to NavGraphCasinoDirections. Callers only get the NavDirections interface back.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle

import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType

import novi.norbevel.library.sportsbook.request.PromotionSource

class BingoMainFragmentDirections private constructor() {
  /**
   * template defaults to the four-letter string "null", not a Kotlin null, so the "template" key
   * always holds a non-null string.
   */
  private data class ActionCasinoToAllGames(
    val sysname: String,
    val origin: Int,
    val title: String,
    val template: String = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.actionCasinoToAllGames

    /**
     * A new Bundle is built on every read from the current fields; its keys must match the
     * argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sysname", this.sysname)
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        result.putString("template", this.template)
        return result
      }
  }

  /**
   * Same as ActionCasinoToAllGames minus template, so the search destination gets three keys:
   * sysname, origin and title.
   */
  private data class ActionCasinoToSearch(
    val sysname: String,
    val origin: Int,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionCasinoToSearch

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sysname", this.sysname)
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * The default repeats the data class default, so omitting template or passing "null" gives the
     * same Bundle.
     */
    fun actionCasinoToAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = ActionCasinoToAllGames(sysname, origin, title, template)

    fun actionCasinoToSearch(
      sysname: String,
      origin: Int,
      title: String
    ): NavDirections = ActionCasinoToSearch(sysname, origin, title)

    /**
     * Each global action forwards its parameters unchanged, so any change to their arguments
     * belongs in NavGraphCasinoDirections.
     */
    fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title,
        template)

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

    /**
     * title comes before sysname here, the reverse of the local actions; both are String, so
     * swapped arguments still compile.
     */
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

    fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
