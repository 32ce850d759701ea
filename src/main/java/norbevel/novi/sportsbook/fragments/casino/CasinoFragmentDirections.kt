package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor means no instances are made. Callers use only the companion factories,
 * and each returns a NavDirections that pairs an action id with an argument Bundle.
 */
class CasinoFragmentDirections private constructor() {
  /**
   * The class is private, so callers see only the NavDirections interface. Because it is a data
   * class, two directions with the same four values compare equal.
   */
  private data class ActionCasinoToAllGames(
    public val sysname: String,
    public val origin: Int,
    public val title: String,
    public val template: String = "null"
  ) : NavDirections {
    /**
     * Navigation finds the destination through this id, so it must match an action defined for the
     * casino destination in the navigation resources.
     */
    public override val actionId: Int = R.id.actionCasinoToAllGames

    /**
     * The getter builds a new Bundle on every read, so changes to a returned Bundle do not affect
     * later reads. The keys must match the argument names the receiving destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sysname", this.sysname)
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        // Template is always written. Its default is the four-character text "null", not a Kotlin
        // null, so the receiver always gets a non-null string.
        result.putString("template", this.template)
        return result
      }
  }

  /**
   * This has the same shape as the all-games action but has no template, so its Bundle holds three
   * keys.
   */
  private data class ActionCasinoToSearch(
    public val sysname: String,
    public val origin: Int,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionCasinoToSearch

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sysname", this.sysname)
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Factories named actionCasino build this fragment's own actions. Factories named actionGlobal
   * pass their arguments unchanged to NavGraphCasinoDirections, so graph-wide routes can be
   * reached from here.
   */
  public companion object {
    public fun actionCasinoToAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections {
        // For example, actionCasinoToAllGames("slots", 1, "Slots") gives a Bundle with sysname
        // "slots", origin 1, title "Slots" and template "null".
        return ActionCasinoToAllGames(sysname, origin, title, template)
    }

    public fun actionCasinoToSearch(
      sysname: String,
      origin: Int,
      title: String
    ): NavDirections = ActionCasinoToSearch(sysname, origin, title)

    public fun actionGlobalCasino(): NavDirections =
        NavGraphCasinoDirections.actionGlobalCasino()

    /**
     * This has the same default template as actionCasinoToAllGames, but the action id comes from
     * the graph-level global action.
     */
    public fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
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

    public fun actionGlobalCalendar(
      origin: Int,
      title: String,
      calendarRequestParam: String
    ): NavDirections = NavGraphCasinoDirections.actionGlobalCalendar(origin, title,
        calendarRequestParam)

    public fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalRoadMap(origin, title)

    public fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource
    ): NavDirections = NavGraphCasinoDirections.actionGlobalShortTermPromotions(title, sysname,
        source)

    public fun actionGlobalPromotions(title: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalPromotions(title)

    public fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
        NavGraphCasinoDirections.actionGlobalDailyOffer(title, sysname)

    /**
     * The maintenance type is passed through as given, and NavGraphCasinoDirections decides how it
     * is stored in the arguments.
     */
    public fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
