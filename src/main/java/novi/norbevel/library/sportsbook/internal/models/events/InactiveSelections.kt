/*
 * A serializable bet-slip combination error that lists the ids of inactive selections.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class InactiveSelections(
    override val type: String = CombinationErrors.InactiveSelections.type,
    @JvmField val selectionIds: List<String>,
) : BetSlipCombinationError()
