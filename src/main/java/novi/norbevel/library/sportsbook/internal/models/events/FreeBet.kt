/*
 * Serializable record pairing a Double amount with a String id.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class FreeBet(
    val amount: Double,
    val id: String
)
