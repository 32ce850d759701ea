/*
 * Builds the Jetpack Navigation NavDirections used to leave the live casino screen. Two private
 * data classes each pair an action id with a Bundle of arguments. The companion's factories build
 * them and return them typed only as NavDirections. The other factories forward unchanged to
 * NavGraphCasinoDirections. Nothing is stored between calls, so each result stands alone for a
 * NavController to use.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class LiveCasinoFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two directions built from equal arguments are equal.
   * template defaults to the four-letter string "null", not a Kotlin null, so a receiver reading
   * it gets that text.
   */
  private data class ActionCasinoToAllGames(
    val sysname: String,
    val origin: Int,
    val title: String,
    val template: String = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.actionCasinoToAllGames

    /**
     * A new Bundle is built on every read. The destination must read these exact key strings back,
     * so renaming one here breaks the hand-off.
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

  private data class ActionCasinoToSearch(
    val sysname: String,
    val origin: Int,
    val title: String
  ) : NavDirections {
    /**
     * This is the all-games action without template, so its Bundle holds three entries instead of
     * four.
     */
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
     * From here on each factory forwards its arguments untouched, and its inferred return type is
     * whatever NavGraphCasinoDirections declares.
     */
    fun actionGlobalCasino() = NavGraphCasinoDirections.actionGlobalCasino()

    fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ) = NavGraphCasinoDirections.actionGlobalAllGames(sysname, origin, title, template)

    fun actionGlobalLiveCasino() = NavGraphCasinoDirections.actionGlobalLiveCasino()

    fun actionGlobalNoviladies() = NavGraphCasinoDirections.actionGlobalNoviladies()

    fun actionGlobalSkillz(origin: Int) =
      NavGraphCasinoDirections.actionGlobalSkillz(origin)

    fun actionGlobalBingo(origin: Int) =
      NavGraphCasinoDirections.actionGlobalBingo(origin)

    fun actionGlobalTournament(origin: Int, title: String) =
      NavGraphCasinoDirections.actionGlobalTournament(origin, title)

    fun actionGlobalCalendar(
      origin: Int,
      title: String,
      calendarRequestParam: String
    ) = NavGraphCasinoDirections.actionGlobalCalendar(origin, title, calendarRequestParam)

    fun actionGlobalRoadMap(origin: Int, title: String) =
      NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

    fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource
    ) = NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname, source)

    fun actionGlobalPromotions(title: String) =
      NavGraphCasinoDirections.actionGlobalPromotions(title)

    fun actionGlobalDailyOffer(title: String, sysname: String) =
      NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

    /**
     * The maintenance type passes through as given.
     */
    fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType) =
      NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
