/*
 * SignalR error reply for bet slip operations, with a type tag, a status code and an error body
 * decoded by BetSlipHttpErrorSerializer.
 */
package novi.norbevel.library.signalr.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import novi.norbevel.library.signalr.io.SignalRResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorMessage
import novi.norbevel.library.sportsbook.utils.BetSlipHttpErrorSerializer

@Serializable
data class BetSlipSignalrErrorResponse(
    @SerialName("\$type")
    val type: String?,

    val statusCode: Int?,
    
    @JvmField
    @Serializable(with = BetSlipHttpErrorSerializer::class)
    val body: BetSlipErrorMessage?,
): SignalRResponse()
