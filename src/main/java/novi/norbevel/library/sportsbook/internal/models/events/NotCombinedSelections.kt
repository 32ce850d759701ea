/*
 * Serializable combination error that carries selection ids; its type defaults to the
 * NotCombinedSelections entry of CombinationErrors.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class NotCombinedSelections(
    override val type: String = CombinationErrors.NotCombinedSelections.type,
    @JvmField val selectionIds: List<String>,
) : BetSlipCombinationError()
