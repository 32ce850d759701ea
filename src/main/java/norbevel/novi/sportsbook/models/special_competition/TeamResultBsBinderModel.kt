/*
 * Holds one match result row and derives the name typefaces, the away stat1 visibility and the
 * result-section values from its fields.
 */
package norbevel.novi.sportsbook.models.special_competition

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

data class TeamResultBsBinderModel(
    val eventDate: String?,
    val homeCompetitorName: String?,
    val awayCompetitorName: String?,
    val homeCompetitorCards: Pair<String, String>,
    val awayCompetitorCards: Pair<String, String>,
    val homeCompetitorStat1: String?,
    val awayCompetitorStat1: String?,
    val homeCompetitorStat2: String?,
    val awayCompetitorStat2: String?,
    val resultSection: Pair<Int?, Int?>
) {
    /**
     * The sign of this home-minus-away stat2 difference decides which name gets typeface 1.
     */
    private val teamsStatistic2Diff =
        homeCompetitorStat2.toIntOrZero() - awayCompetitorStat2.toIntOrZero()
    val homeCompetitorNameTypeFace: Int = if (teamsStatistic2Diff > 0) 1 else 0
    /**
     * A tie gives both names 0; for example, stats 2 and 3 give a difference of -1, so only the
     * away name gets 1.
     */
    val awayCompetitorNameTypeFace: Int = if (teamsStatistic2Diff >= 0) 0 else 1
    /**
     * Evaluated once, on first access.
     */
    val awayCompetitorStat1Visibility: Int by lazy {
        if (awayCompetitorStat1 == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    val backgroundImage: Int? = resultSection.first
    val imageText: Int? = resultSection.second
}
