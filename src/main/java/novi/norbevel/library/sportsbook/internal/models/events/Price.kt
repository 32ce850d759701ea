/*
 * Serializable price holding a required numeric value and a required text string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    @JvmField val value: Double,
    @JvmField val text: String,
)
