/*
 * Declares what a screen needs to drive the radio: toggling play and mute, updating track info,
 * stopping with notification removal, binding, and reading radio state as a stream or a snapshot.
 */
package norbevel.novi.sportsbook.utils.betradio

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

interface BetRadioServiceDelegate {

    fun playOrPause(streamUrl: String)

    fun muteOrUnMute()

    fun updateNotification(playingNowInfo: PlayingNowInfo)

    fun stopPlayerAndClearNotification()

    fun bind()

    fun getBetRadioState(): PublishSubject<BetRadioState>

    fun getObservedBetRadioState(): BetRadioState
}
