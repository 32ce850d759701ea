/*
 * Models a SignalR message that carries a bet slip: the "$type" discriminator, a status code and a
 * BetSlipResponse body. All three are nullable, and @JvmField exposes body as a plain field.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import novi.norbevel.library.signalr.io.SignalRResponse

@Serializable
data class BetSlipSignalrResponse(
		@SerialName(value = "\$type")
		val type: String?,
		val statusCode: Int?,
		@JvmField
		val body: BetSlipResponse?
) : SignalRResponse()
