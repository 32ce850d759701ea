/*
 * Builds NavDirections for every navigation the road-map screen can start. The only action defined
 * here is the local move to the road-map detail screen, which packs its title into a fresh Bundle
 * each time arguments is read. All other functions forward unchanged to NavGraphCasinoDirections,
 * the graph-wide actions. The private constructor leaves the companion functions as the only way
 * to use the class.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import novi.norbevel.library.sportsbook.request.PromotionSource

class CasinoRoadMapFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same title are equal, and every instance carries the
   * fixed action id actionRoadMapDetail.
   */
  private data class ActionRoadMapDetail(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionRoadMapDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers can hand it to navigation code without seeing
     * the private class.
     */
    fun actionRoadMapDetail(title: String): NavDirections = ActionRoadMapDetail(title)

    fun actionGlobalCasino(): NavDirections = NavGraphCasinoDirections.actionGlobalCasino()

    /**
     * template defaults to the four-letter string "null", not a null reference, so callers that
     * omit it pass that text on.
     */
    fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = NavGraphCasinoDirections.actionGlobalAllGames(sysname,
        origin, title, template)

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
        NavDirections =
        NavGraphCasinoDirections.actionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
