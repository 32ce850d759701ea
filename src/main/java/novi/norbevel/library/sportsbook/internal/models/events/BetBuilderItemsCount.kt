/*
 * Serializable bet-slip selection error carrying min, max and current Double values, with a
 * default type tag that callers may override.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetBuilderItemsCount(
    override val type: String = "BetBuilderItemsCount",
    @JvmField val min: Double,
    @JvmField val max: Double,
    @JvmField val current: Double
) : BetSlipSelectionError()
