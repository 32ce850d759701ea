/*
 * Holds one badminton set's caption and points, with -1 for missing points.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BadmintonGameSetScoreInfo(
        val caption: String? = "",
        val homePoints: Int? = -1,
        val awayPoints: Int? = -1,
        val inPlay: Boolean? = false,
)
