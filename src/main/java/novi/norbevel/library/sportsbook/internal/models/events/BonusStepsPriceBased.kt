/*
 * Holds a serializable BonusSteps variant whose type defaults to "PriceBased", pairing a price,
 * minimum item price and count with a factor; every field but type may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class BonusStepsPriceBased(
    override val type: String = "PriceBased",
    val price: Price?,
    val minItemPrice: Price?,
    val minItemsCount: Int?,
    val factor: Double?,
) : BonusSteps()
