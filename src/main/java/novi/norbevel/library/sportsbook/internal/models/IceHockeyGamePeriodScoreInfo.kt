/*
 * One period's caption and home and away scores, which default to -1.
 */
package novi.norbevel.library.sportsbook.internal.models

data class IceHockeyGamePeriodScoreInfo(
    val caption: String? = "",
    val homeScore: Int? = -1,
    val awayScore: Int? = -1
)
