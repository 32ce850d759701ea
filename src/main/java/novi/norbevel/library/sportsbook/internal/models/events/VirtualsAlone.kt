/*
 * A serializable bet slip combination error whose type defaults to
 * CombinationErrors.VirtualsAlone.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class VirtualsAlone(override val type: String = CombinationErrors.VirtualsAlone.type) : BetSlipCombinationError()
