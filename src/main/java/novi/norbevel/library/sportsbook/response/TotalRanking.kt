/*
 * Holds an optional rank, trend and status. The null defaults let kotlinx.serialization decode
 * input that leaves out any of these fields.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class TotalRanking(
    val rank: Int? = null,
    val trend: Int? = null,
    val rankStatus: RankStatus? = null
)
