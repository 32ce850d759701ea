package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

import novi.norbevel.library.sportsbook.utils.BetSlipSerializerPlayer

/**
 * Serialization uses a custom serializer; the generated companion serializer() exposes that same
 * serializer for callers asking for one.
 */
@Serializable(with = BetSlipSerializerPlayer::class)
sealed class BetSlipPlayer {
    abstract val type: BetSlipPlayerState
    open val oddsChangeStrategy: OddsChangeStrategy? = null
}
