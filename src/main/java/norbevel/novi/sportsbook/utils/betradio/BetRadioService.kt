/*
 * Plays an internet radio stream with MediaPlayer and publishes its state. Bound clients reach the
 * instance through ServiceRadioBinder and call playOrPause, muteOrUnMute and setPlayingNowInfo.
 * Each state change goes into BehaviorSubjects that clients observe, and it is mirrored in the
 * notification from BetRadioNotificationManager. Notification buttons arrive in onStartCommand,
 * which forwards them through the session's own transport controls to mediasSessionCallback, so
 * buttons and session commands share the pause, resume and stop paths.
 */
package norbevel.novi.sportsbook.utils.betradio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import norbevel.novi.sportsbook.utils.extensions.hasNetwork
import kotlin.jvm.JvmStatic
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo
import rx.subjects.BehaviorSubject

class BetRadioService : Service() {
    var mediaSession: MediaSessionCompat? = null
        private set
    private var radioNotification: BetRadioNotificationManager? = null
    private var radioPlayer: MediaPlayer? = null
    private var isMute = false

    internal var playingNowInfo: PlayingNowInfo? = null

    /**
     * Streams of the player and mute states; subscribers receive the latest value.
     */
    private val playerStateSubject = BehaviorSubject.create<PlayerState>()
    private val muteStateSubject = BehaviorSubject.create<MuteState>()

    val playerStateObserved = playerStateSubject
    val muteStateObserved = muteStateSubject

    private var streamUrl: String = ""

    /**
     * An empty URL is ignored. The same URL toggles between play and pause, and a different URL
     * first pauses any running stream. Example: with "a" playing, playOrPause("b") publishes
     * PAUSED, then play("b") replaces the player and publishes PLAYING.
     */
    fun playOrPause(url: String) {
        if (url.isEmpty()) {
            return
        }

        if (streamUrl == url) {
            // same url
            if (!isPlaying) play(streamUrl) else pause()
        } else {
            // new url
            if (isPlaying) {
                pause()
            }
            play(url)
        }
    }

    fun muteOrUnMute() {
        if (isMute()) unMute() else mute()
    }

    /**
     * Stops the player but not destroys it.
     */
    fun pause() {
        // A stopped MediaPlayer cannot start again without being prepared, which is why resume
        // goes through play and a fresh player.
        radioPlayer?.stop()
        playerStateSubject.onNext(PlayerState.PAUSED)
        updateNotification(PlayerState.PAUSED)
    }

    fun resume() {
        if (streamUrl.isNotEmpty()) {
            play(streamUrl)
        }
    }

    private fun play(url: String) {
        // The URL is stored before the network check, so resume can retry the same stream later.
        streamUrl = url
        // A new MediaPlayer is created on each call and the previous instance is released first.
        radioPlayer?.release()
        radioPlayer = MediaPlayer()

        // Without network, or when the source is rejected, the method returns before publishing
        // PLAYING, so the state and the notification stay as they were.
        if (!this.hasNetwork()) return

        try {
            radioPlayer?.setDataSource(url)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        radioPlayer?.prepareAsync()
        radioPlayer?.setOnPreparedListener {
            radioPlayer?.start()
            playSoundDependingOnMuteState()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        radioPlayer?.setOnErrorListener { _, what, extra ->
            Log.d("BetRadioService", "ServiceRadio > getting error $what -> $extra")
            true
        }

        // PLAYING is published as soon as preparation is requested, and sound starts later in the
        // prepared listener.
        playerStateSubject.onNext(PlayerState.PLAYING)
        updateNotification(PlayerState.PLAYING)
    }

    /**
     * Each new player starts at full volume, so the current mute flag is applied again once the
     * player is prepared.
     */
    private fun playSoundDependingOnMuteState() {
        if (isMute) {
            radioPlayer?.setVolume(0f, 0f)
        }
        if (!isMute) {
            radioPlayer?.setVolume(1f, 1f)
        }
    }

    /**
     * Releases the player from memory.
     */
    fun stop() {
        // Only a playing player is released. After pause, the stopped player is kept until the
        // next play or onDestroy releases it.
        if (isPlaying) {
            radioPlayer?.release()
            playerStateSubject.onNext(PlayerState.PAUSED)
            updateNotification(PlayerState.PAUSED)
            radioPlayer = null
        }
    }

    private fun mute() {
        radioPlayer?.setVolume(0f, 0f)
        isMute = true
        muteStateSubject.onNext(MuteState.MUTED)
    }

    private fun unMute() {
        radioPlayer?.setVolume(1f, 1f)
        isMute = false
        muteStateSubject.onNext(MuteState.UNMUTED)
    }

    /**
     * Reads the latest published state. Before any emission the value is null, so this is false.
     */
    private val isPlaying: Boolean
        get() = playerStateObserved.value == PlayerState.PLAYING

    /**
     * Reads the subject, so before the first toggle it is false and muteOrUnMute mutes. mute and
     * unMute keep it in step with the isMute field.
     */
    private fun isMute(): Boolean = muteStateObserved.value == MuteState.MUTED

    fun stopNotify() {
        radioNotification?.cancelNotify()
    }

    private fun updateNotification(playerState: PlayerState) {
        radioNotification?.startNotify(playerState, playingNowInfo)
    }

    /**
     * The notification is refreshed only once some player state has been published, so setting
     * track info alone never starts the foreground notification.
     */
    fun setPlayingNowInfo(playingNowInfo: PlayingNowInfo) {
        this.playingNowInfo = playingNowInfo
        if (playerStateSubject.hasValue()) {
            updateNotification(playerStateSubject.value)
        }
    }

    private var transportControls: MediaControllerCompat.TransportControls? = null
    /**
     * Commands from the session, including those sent by onStartCommand, map to pause, to resume,
     * and to stop plus removal of the notification.
     */
    private val mediasSessionCallback: MediaSessionCompat.Callback =
        object : MediaSessionCompat.Callback() {
            override fun onPause() {
                super.onPause()
                pause()
            }

            override fun onStop() {
                super.onStop()
                stop()
                stopNotify()
            }

            override fun onPlay() {
                super.onPlay()
                resume()
            }
        }

    override fun onCreate() {
        super.onCreate()

        radioNotification = BetRadioNotificationManager(this.applicationContext, this)

        mediaSession = MediaSessionCompat(this.applicationContext, this.javaClass.simpleName)
        transportControls = mediaSession?.controller?.transportControls
        mediaSession?.isActive = true
        mediaSession?.setCallback(mediasSessionCallback)
    }

    private val binder = ServiceRadioBinder()

    inner class ServiceRadioBinder: Binder() {
        val service: BetRadioService
            get() = this@BetRadioService
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        // A start with no action, as sent by startService in the companion, only starts the
        // service.
        if (TextUtils.isEmpty(action)) return START_NOT_STICKY
        when {
            action.equals(ACTION_PLAY, ignoreCase = true) -> {
                transportControls?.play()
                playerStateSubject.onNext(PlayerState.PLAYING)
            }
            action.equals(ACTION_PAUSE, ignoreCase = true) -> {
                transportControls?.pause()
                playerStateSubject.onNext(PlayerState.PAUSED)
            }
            action.equals(ACTION_STOP, ignoreCase = true) -> {
                transportControls?.stop()
                // stop() releases a playing player and publishes PAUSED, whether or not the
                // session callback has already run.
                stop()
            }
            else -> {
                // Any other non-empty action is treated as a stop.
                transportControls?.stop()
                stop()
            }
        }
        return START_NOT_STICKY
    }

    override fun onRebind(intent: Intent?) {}

    /**
     * Stops the service when a client unbinds while the player is idle.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        if (playerStateSubject.value == PlayerState.IDLE) stopSelf()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // Stops playback, then releases the player, the notification and the media session before
        // the service is gone.
        pause()
        radioPlayer?.release()
        stopNotify()
        mediaSession?.release()
        radioPlayer = null
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the app's task ends playback, removes the notification and stops the service.
        stopPlayerAndRemoveNotification()
        super.onTaskRemoved(rootIntent)
    }

    companion object {
        @JvmStatic
        fun startService(context: Context) {
            // Any exception from starting the service is logged and not rethrown.
            try {
                context.startService(Intent(context, BetRadioService::class.java))
                Log.d("BetRadioService", "ServiceRadio started")
            } catch (e: Exception) {
                Log.d("BetRadioService", "ServiceRadio unable to start Service with error")
            }
        }

        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_STOP = "ACTION_STOP"
    }

    fun stopPlayerAndRemoveNotification() {
        stop()
        stopNotify()
        stopSelf()
    }
}
