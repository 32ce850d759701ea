/*
 * Holds one period's caption and scores, with -1 marking a missing score.
 */
package novi.norbevel.library.sportsbook.internal.models

data class AmericanFootballGamePeriodScoreInfo(
        val caption: String? = "",
        val homeScore: Int? = -1,
        val awayScore: Int? = -1,
        val inPlay: Boolean? = false
)
