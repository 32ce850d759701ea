/*
 * Serializable combination error carrying selection ids, with its type defaulting to the
 * RestrictedSingle constant.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class RestrictedSingle(
    override val type: String = CombinationErrors.RestrictedSingle.type,
    @JvmField val selectionIds: List<String>
) : BetSlipCombinationError()
