/*
 * Serializable combination error holding a message, with type defaulting to
 * CombinationErrors.InvalidAmount's type.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class InvalidAmount(
    override val type: String = CombinationErrors.InvalidAmount.type,
    @JvmField val message: String
) : BetSlipCombinationError()
