/*
 * Serializable bet-slip combination error holding a minimum amount, with its type defaulting from
 * CombinationErrors.BelowMinAmount.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BelowMinAmount(
    override val type: String = CombinationErrors.BelowMinAmount.type,
    @JvmField val minAmount: Double
) : BetSlipCombinationError()
