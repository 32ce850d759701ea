/*
 * Serializable bet-slip combination error holding a minimum cost, with its type defaulting from
 * CombinationErrors.BelowMinCost.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BelowMinCost(
    override val type: String = CombinationErrors.BelowMinCost.type,
    @JvmField val minCost: Double
) : BetSlipCombinationError()
