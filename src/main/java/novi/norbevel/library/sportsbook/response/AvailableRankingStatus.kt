/*
 * Serializable status with an optional id and name; a field missing from the input decodes as
 * null.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class AvailableRankingStatus(
        val id: String? = null,
        val name: String? = null
)
