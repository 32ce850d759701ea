/*
 * Pairs a current Price with its previous one, serializable with kotlinx.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class Prices(val current: Price, val previous: Price)
