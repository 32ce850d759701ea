/*
 * Builds the NavDirections that describe where navigation can go from this screen. Two local
 * actions pack their fields into a Bundle under keys matching their field names. The global
 * actions forward their parameters to NavGraphCasinoDirections, so the ids and bundle contents for
 * those are set there. The private constructor and private data classes mean callers get
 * directions only through the companion functions, and receive only the NavDirections interface.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CasinoSkillzFragmentDirections private constructor() {
  /**
   * template defaults to the four-character text "null", not Kotlin null, so the "template" key
   * always holds a non-null string.
   */
  private data class ActionCasinoToAllGames(
    val sysname: String,
    val origin: Int,
    val title: String,
    val template: String = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.actionCasinoToAllGames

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
   * Unlike ActionCasinoToAllGames it has no template, so its Bundle holds only the sysname, origin
   * and title keys.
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
     * Repeats the data class default, so a call without template sends the text "null" under
     * "template".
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
     * Each global action forwards its arguments unchanged, so this class adds nothing to what
     * NavGraphCasinoDirections builds.
     */
    fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title,
        template)

    fun actionGlobalLiveCasino(): NavDirections =
        NavGraphCasinoDirections.actionGlobalLiveCasino()

    fun actionGlobalNoviladies(): NavDirections =
        NavGraphCasinoDirections.actionGlobalNoviladies()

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
     * The parameter order here is title, sysname, source, unlike the sysname-first order of the
     * local actions. Callers passing arguments by position must keep this order.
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

    /**
     * Passes maintenanceType as given; how it is stored in the Bundle is decided by
     * NavGraphCasinoDirections.
     */
    fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
