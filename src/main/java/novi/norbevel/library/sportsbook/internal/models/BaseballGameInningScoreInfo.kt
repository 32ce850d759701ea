/*
 * One inning's score row, flagged when it is the inning in play.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BaseballGameInningScoreInfo(
    val caption: String? = "",
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
    val inPlay: Boolean? = false
)
