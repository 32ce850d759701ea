/*
 * Models a bet slip reply delivered as a SignalRResponse. Every field is nullable and defaults to
 * null, so keys missing from the payload decode as null instead of failing.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import novi.norbevel.library.signalr.io.SignalRResponse
import novi.norbevel.library.sportsbook.utils.BetSlipSerializer
import novi.norbevel.library.sportsbook.utils.BetSlipSerializerPlayer

@Serializable
data class BetSlipResponse(
    @SerializedName("id")
    val id: String? = null,
    @Serializable(with = BetSlipSerializer::class)
    @SerializedName("state")
    val state: BetSlipType? = null,
    @Serializable(BetSlipSerializerPlayer::class)
    val player: BetSlipPlayer? = null,
    val betContextModes: ArrayList<BetContextMode>? = null,
    val settings: BetSlipSettings? = null
    ) : SignalRResponse()
