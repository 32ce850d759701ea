/*
 * Serializable bet-slip combination error; its type defaults from
 * CombinationErrors.AboveMaxPayout, and maxAmount may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class AboveMaxPayout(
    override val type: String = CombinationErrors.AboveMaxPayout.type,
    @JvmField val maxAmount: Double?
) : BetSlipCombinationError()
