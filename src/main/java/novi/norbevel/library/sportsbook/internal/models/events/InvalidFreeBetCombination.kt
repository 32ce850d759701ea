/*
 * Serializable bet-slip error whose type defaults to the InvalidFreeBetCombination identifier.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class InvalidFreeBetCombination(
    override val type: String = "Betslip.InvalidFreeBetCombination"
) : BetSlipErrorMessage()
