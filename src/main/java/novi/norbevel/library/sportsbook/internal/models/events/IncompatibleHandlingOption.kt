/*
 * Serializable BetSlipErrorMessage subtype whose overridden type property defaults to the
 * incompatible-handling-option string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class IncompatibleHandlingOption(
    override val type: String = "Betslip.IncompatibleHandlingOption"
) : BetSlipErrorMessage()
