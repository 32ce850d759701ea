/*
 * Serializable bet-slip combination error holding a minimum price, with its type defaulting from
 * CombinationErrors.BelowMinPrice.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BelowMinPrice(
    override val type: String = CombinationErrors.BelowMinPrice.type,
    @JvmField val minPrice: Double
) : BetSlipCombinationError()
