/*
 * Serializable bet-slip error message whose only field is a type tag, defaulting to a fixed
 * string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class BetBuilderMarketNotSupported(
    override val type: String = "Betslip.BetBuilderMarketNotSupported"
) : BetSlipErrorMessage()
