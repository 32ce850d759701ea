/*
 * Carries a caption with home and away scores, which default to -1.
 */
package novi.norbevel.library.sportsbook.internal.models

data class GameCommonQuarterScoreInfo(
    val caption: String? = "",
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
)
