/*
 * Serializable bet-slip error message typed "Betslip.MaxSelections" by default, with a selection
 * limit that may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class MaxSelectionsBetSlip(override val type: String = "Betslip.MaxSelections", @JvmField val maxSelections : Int?) : BetSlipErrorMessage()
