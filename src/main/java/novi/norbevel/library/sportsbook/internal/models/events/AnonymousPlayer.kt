/*
 * Serializable bet-slip error variant whose type field defaults to the text AnonymousPlayer.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class AnonymousPlayer(
    override val type: String = "AnonymousPlayer",
) : BetSlipErrorMessage()
