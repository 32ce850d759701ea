/*
 * Serializable combination error carrying selection ids, with its type defaulting to the
 * RestrictedSelections constant.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class RestrictedSelections(
    override val type: String = CombinationErrors.RestrictedSelections.type,
    @JvmField val selectionIds: List<String>
) : BetSlipCombinationError()
