/*
 * Serializable BetSlipErrors subtype whose only field is a type string defaulting to the class
 * name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class PlayerSuspended(
    override val type: String = "PlayerSuspended",
) : BetSlipErrors()
