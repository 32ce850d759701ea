/*
 * Serializable BetSlipType subtype whose type field defaults to BetSlipState.Empty unless a caller
 * passes another state.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class EmptyBetSlip(override val type: BetSlipState = BetSlipState.Empty): BetSlipType()
