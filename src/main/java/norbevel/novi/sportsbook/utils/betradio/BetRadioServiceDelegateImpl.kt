/*
 * Bridges callers to a bound radio playback service: bind() starts and binds it, and on connection
 * the delegate subscribes to the service's player and mute streams. Each update is merged with the
 * last value of the other stream, cached for getObservedBetRadioState and pushed through the
 * subject. Commands reach the service only while it is connected; otherwise they are dropped.
 */
package norbevel.novi.sportsbook.utils.betradio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference
import norbevel.novi.sportsbook.utils.extensions.ifNull

import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

class BetRadioServiceDelegateImpl(context: Context) : BetRadioServiceDelegate {

    /**
     * Held weakly so the delegate does not keep the context alive; commands return early once it
     * is cleared.
     */
    private val contextWeakRef = WeakReference(context)

    private var serviceRadio: BetRadioService? = null
    /**
     * Replays nothing, so late subscribers should read getObservedBetRadioState for the current
     * state.
     */
    private var betRadioState: PublishSubject<BetRadioState> = PublishSubject.create()
    private var playerState: PlayerState = PlayerState.IDLE
    private var muteState: MuteState = MuteState.UNMUTED
    private var observedBetRadioState: BetRadioState = BetRadioState()

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, serviceRadio: IBinder) {
            // A non-null binder that is not a ServiceRadioBinder makes this cast throw.
            this@BetRadioServiceDelegateImpl.serviceRadio = (serviceRadio as BetRadioService.ServiceRadioBinder?)?.service
            Log.d("BetRadioServiceDelegate", "onServiceConnected method called")
            observe()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Commands become no-ops until the service connects again.
            serviceRadio = null
        }
    }

    override fun playOrPause(streamUrl: String) {
        contextWeakRef.get()
            .ifNull { return }
            .let { context -> serviceRadio?.playOrPause(streamUrl) }
    }

    override fun muteOrUnMute() {
        contextWeakRef.get()
            .ifNull { return }
            .let { context -> serviceRadio?.muteOrUnMute() }
    }

    override fun bind() {
        contextWeakRef.get()
            .ifNull { return }
            .let { context ->
                val intent = Intent(contextWeakRef.get(), BetRadioService::class.java)
                BetRadioService.startService(context)
                contextWeakRef.get()?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                // Gives current subscribers the last known state before the connection arrives;
                // observedBetRadioState stays unchanged here.
                betRadioState.onNext(BetRadioState(playerState, muteState))
            }
    }

    override fun getBetRadioState(): PublishSubject<BetRadioState> {
        return betRadioState
    }

    override fun getObservedBetRadioState(): BetRadioState {
        return observedBetRadioState
    }

    override fun updateNotification(playingNowInfo: PlayingNowInfo) {
        serviceRadio?.setPlayingNowInfo(playingNowInfo)
    }

    override fun stopPlayerAndClearNotification() {
        serviceRadio?.stopPlayerAndRemoveNotification()
    }

    private fun observe() {
        serviceRadio?.playerStateObserved?.subscribe {
            playerState = it as PlayerState
            emitPlayerState()
        }

        serviceRadio?.muteStateObserved?.subscribe {
            muteState = it as MuteState
            emitPlayerState()
        }
    }

    private fun emitPlayerState() {
        // A mute change keeps the latest player state and vice versa: PLAYING then MUTED yields
        // (PLAYING, MUTED).
        observedBetRadioState = BetRadioState(playerState, muteState)
        betRadioState.onNext(BetRadioState(playerState, muteState))
    }
}
