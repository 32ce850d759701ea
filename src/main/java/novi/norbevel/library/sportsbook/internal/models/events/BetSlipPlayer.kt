package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import novi.norbevel.library.sportsbook.utils.BetSlipSerializerPlayer

/**
 * Serialization uses a custom serializer; the companion exposes that same serializer for callers
 * asking for one.
 */
@Serializable(with = BetSlipSerializerPlayer::class)
internal sealed class BetSlipPlayer {
    abstract val type: BetSlipPlayerState
    open val oddsChangeStrategy: OddsChangeStrategy? = null
    companion object {
        fun serializer(): KSerializer<BetSlipPlayer> = BetSlipSerializerPlayer
    }
}
