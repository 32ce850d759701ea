/*
 * A per-game score entry; the singles live model reads its in-play flag and points.
 */
package novi.norbevel.library.sportsbook.internal.models

data class TableTennisSinglesMatchGameScoreInfo(
    val caption: String? = "",
    val homePoints: Int? = -1,
    val awayPoints: Int? = -1,
    val inPlay: Boolean? = false
)
