/*
 * Supplies NavDirections for navigation out of the Noviladies screen, with the same action set as
 * the live casino class. Local actions are private data classes whose arguments getter packs their
 * fields into a Bundle under fixed keys. The companion returns them only as the NavDirections
 * interface. Global actions forward to NavGraphCasinoDirections. Each call yields an independent
 * object with no shared state.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * It is never instantiated because the constructor is private; callers use the companion.
 */
class NoviladiesFragmentDirections private constructor() {
  /**
   * Omitting template when building this action sends the literal text "null" under the "template"
   * key rather than leaving the key out.
   */
  private data class ActionCasinoToAllGames(
    val sysname: String,
    val origin: Int,
    val title: String,
    val template: String = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.actionCasinoToAllGames

    /**
     * The getter runs each time arguments is read and returns a new Bundle. origin is stored with
     * putInt, so the reader must fetch it as an Int under "origin".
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
   * This action carries only sysname, origin and title, with no template entry.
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
     * The return type hides the private class, so callers see only actionId and arguments.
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
     * Global actions are not built here; each call returns what NavGraphCasinoDirections produces.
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
     * The argument is handed on unchanged.
     */
    fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType) =
      NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
