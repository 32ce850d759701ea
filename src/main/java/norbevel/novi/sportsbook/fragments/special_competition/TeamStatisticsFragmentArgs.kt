/*
 * Carries the team statistics page's two ids through a Bundle. toBundle writes each id as an Int
 * under its property name, and fromBundle reads them back. A key missing from the bundle becomes
 * 0, the same as the constructor defaults.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the team statistics page: the team and the competition history bet context
 * whose statistics it shows. Both default to 0.
 */
data class TeamStatisticsFragmentArgs(
  val teamId: Int = 0,
  val competitionHistoryBetContextId: Int = 0
) : NavArgs {
  /**
   * Both keys are always written, so fromBundle reads back exactly these values.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("teamId", this.teamId)
    result.putInt("competitionHistoryBetContextId", this.competitionHistoryBetContextId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamStatisticsFragmentArgs {
      // The class loader is set on the bundle before any value is read.
      bundle.setClassLoader(TeamStatisticsFragmentArgs::class.java.classLoader)
      // The key is checked first so that an absent key gives 0.
      val __teamId = if (bundle.containsKey("teamId")) bundle.getInt("teamId") else 0
      val __competitionHistoryBetContextId =
        if (bundle.containsKey("competitionHistoryBetContextId")) {
          bundle.getInt("competitionHistoryBetContextId")
        } else {
          0
        }
      return TeamStatisticsFragmentArgs(__teamId, __competitionHistoryBetContextId)
    }
  }
}
