/*
 * Serializable BetSlipErrors subtype whose type string defaults to "EmptySelections" unless a
 * caller passes another value.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class EmptySelections(override val type: String = "EmptySelections"): BetSlipErrors()
