/*
 * Serializable bonus value with an optional amount and multiplying factor; either may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class Bonus(
    val amount: Double?,
    val factor: Double?
)
