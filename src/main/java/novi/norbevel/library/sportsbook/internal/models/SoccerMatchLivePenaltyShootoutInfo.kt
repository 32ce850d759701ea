/*
 * Penalty shootout state: scores and firstIndex default to -1, with one Boolean outcome list per
 * side.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SoccerMatchLivePenaltyShootoutInfo(
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
    val firstIndex: Int? = -1,
    val homeOutcomes: List<Boolean> = emptyList(),
    val awayOutcomes: List<Boolean> = emptyList(),
)
