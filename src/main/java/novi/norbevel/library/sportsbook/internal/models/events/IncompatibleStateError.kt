/*
 * Serializable BetSlipErrorMessage subtype whose type defaults to the incompatible-state string
 * unless a caller supplies another.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class IncompatibleStateError(
    override val type: String = "Betslip.IncompatibleState"
) : BetSlipErrorMessage()
