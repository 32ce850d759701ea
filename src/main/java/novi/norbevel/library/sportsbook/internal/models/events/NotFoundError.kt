/*
 * Serializable bet-slip error message with no other data, whose type defaults to
 * "Betslip.NotFound".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class NotFoundError(
    override val type: String = "Betslip.NotFound",
) : BetSlipErrorMessage()
