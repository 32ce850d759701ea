/*
 * Holds a serializable sysname and numeric value, each null when its key is missing.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class TeamStats(
    val sysname: String? = null,
    val value: Double? = null
)
