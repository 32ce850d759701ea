/*
 * Holds a serializable BonusSteps variant whose type defaults to "SelectionsCountBased", pairing a
 * selections count and minimum item price with a factor; each field but type may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class BonusStepsSelectionsCountBased(
    override val type: String = "SelectionsCountBased",
    val selectionsCount: Int?,
    val minItemPrice: Price?,
    val factor: Double?,
) : BonusSteps()
