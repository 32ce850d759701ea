/*
 * Serializable wrapper that holds one Price for a selection's odds.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class OddsSelection(
    val price: Price
)
