/*
 * Serializable combination error listing failed selection IDs; its type defaults to the
 * FailedSelections constant.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class FailedSelections(
    override val type: String = CombinationErrors.FailedSelections.type,
    val selectionIds: List<String>,
) : BetSlipCombinationError()
