/*
 * Serializable free-bet record of id, amount and expiry; each field is nullable but has no
 * default.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class AvailableFreeBet(
    val id: String?,
    val amount : Double?,
    val expiresAt: String?
)
