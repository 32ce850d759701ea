/*
 * Serializable BetSlipErrorMessage subtype whose type defaults to "Betslip.FreeBetNotAvailable".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class FreeBetNotAvailable(
    override val type: String = "Betslip.FreeBetNotAvailable"
) : BetSlipErrorMessage()
