/*
 * Serializable bet-slip error whose type string defaults to "NotEnoughFunds".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
internal data class NotEnoughFunds(
    override val type: String = "NotEnoughFunds",
) : BetSlipErrors()
