/*
 * Serializable rank status pair of id and name, each null when absent.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class RankStatus(
    val id: String? = null,
    val name: String? = null,
)
