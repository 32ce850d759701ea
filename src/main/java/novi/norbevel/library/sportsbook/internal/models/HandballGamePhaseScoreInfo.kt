/*
 * Holds one handball phase's caption and scores; fields are nullable, with unset scores defaulting
 * to -1.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HandballGamePhaseScoreInfo(
    @JvmField val caption: String? = "",
    @JvmField val homeScore: Int? = -1,
    @JvmField val awayScore: Int? = -1,
    @JvmField val inPlay: Boolean? = true
)
