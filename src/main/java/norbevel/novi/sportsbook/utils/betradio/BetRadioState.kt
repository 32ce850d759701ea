/*
 * Immutable pair of player and mute state, defaulting to idle and unmuted.
 */
package norbevel.novi.sportsbook.utils.betradio

data class BetRadioState(val playerState: PlayerState? = PlayerState.IDLE,
                         val muteState: MuteState? = MuteState.UNMUTED)
