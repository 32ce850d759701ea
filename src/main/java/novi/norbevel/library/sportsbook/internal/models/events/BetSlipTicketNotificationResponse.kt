/*
 * A decodable ticket notification with a "$type" discriminator and a success flag. Neither field
 * is nullable or defaulted, so a payload missing either one fails to decode.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BetSlipTicketNotificationResponse(
		@SerialName(value = "\$type")
		val type: String,
		@JvmField
		val success: Boolean
)
