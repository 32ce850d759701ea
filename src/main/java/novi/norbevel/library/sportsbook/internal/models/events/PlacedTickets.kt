/*
 * Serializable record of one placed ticket: its id, placement time and combination id, each of
 * which may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class PlacedTickets(
    val ticketId: String?,
    val placedAt: String?,
    val combinationId: String?
)
