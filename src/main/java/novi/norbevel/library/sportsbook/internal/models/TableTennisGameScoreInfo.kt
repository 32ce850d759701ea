/*
 * Holds one table tennis game's points, caption and in-play flag.
 */
package novi.norbevel.library.sportsbook.internal.models

data class TableTennisGameScoreInfo(
    val homePoints: Int? = -1,
    val awayPoints: Int? = -1,
    val caption: String? = "",
    val inPlay: Boolean? = false
)
