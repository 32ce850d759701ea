/*
 * Score of one rugby period, defaulting to -1 for each side and to false for inPlay.
 */
package novi.norbevel.library.sportsbook.internal.models

data class RugbyGamePeriodScoreInfo(
    val caption: String = "",
    val homeScore: Int = -1,
    val awayScore: Int = -1,
    val inPlay: Boolean? = false
)
