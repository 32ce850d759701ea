/*
 * Builds and posts the foreground media notification for the radio service. The service creates
 * this manager with the application context and itself, calls startNotify on each state or track
 * change, and calls cancelNotify when it stops. Every call rebuilds the whole notification under
 * one fixed ID, so it replaces the one already shown. The buttons, the swipe-away and the cancel
 * button send action intents back to the service's onStartCommand, and the media style ties the
 * notification to the service's media session.
 */
package norbevel.novi.sportsbook.utils.betradio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

class BetRadioNotificationManager(
    private val appContext: Context, private val serviceRadio: BetRadioService
) {

    /**
     * Returns the icon and intent for the first button: pause for any state other than PAUSED, and
     * play for PAUSED. For example, PLAYING gives the pause icon with an ACTION_PAUSE intent under
     * request code 1, while PAUSED gives the play icon with ACTION_PLAY under request code 2.
     */
    private fun getPlayOrPauseAction(playerState: PlayerState): Pair<Int, PendingIntent> {
        var pendingIntent: PendingIntent
        var icon: Int

        val intent = Intent(serviceRadio, BetRadioService::class.java)
        intent.action = BetRadioService.ACTION_PAUSE
        pendingIntent = PendingIntent
            .getService(serviceRadio, 1, intent, PendingIntent.FLAG_IMMUTABLE)

        icon = R.drawable.ic_radio_notification_pause
        if (playerState == PlayerState.PAUSED) {
            intent.action = BetRadioService.ACTION_PLAY
            pendingIntent = PendingIntent
                .getService(serviceRadio, 2, intent, PendingIntent.FLAG_IMMUTABLE)
            icon = R.drawable.ic_radio_notification_play
        }
        return Pair(icon, pendingIntent)
    }
    /**
     * Built fresh on each read. The same ACTION_STOP intent serves the stop button, the delete
     * intent and the media style cancel button.
     */
    private val stopAction: PendingIntent
        get() {
            val intent = Intent(serviceRadio, BetRadioService::class.java)
            intent.action = BetRadioService.ACTION_STOP
            return PendingIntent.getService(serviceRadio, 3, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    /**
     * Opens the radio screen when the body of the notification is tapped.
     */
    private val appPendingIntent: PendingIntent
        get() {
            val intent = Intent(serviceRadio, BetRadioActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            return PendingIntent.getActivity(serviceRadio, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }

    /**
     * Decoded once, when the manager is built, and reused for every notification.
     */
    private val largeIcon: Bitmap =
        BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)

    private val notificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * startForeground is called every time, so it both promotes the service and refreshes the
     * notification already shown.
     */
    fun startNotify(playerState: PlayerState, playingInfo: PlayingNowInfo?) {
        serviceRadio.startForeground(NOTIFICATION_ID, getNotification(playerState, playingInfo))
    }

    /**
     * Drops foreground status and removes the notification, so the service can then stop like any
     * background service.
     */
    fun cancelNotify() {
        notificationManager?.cancel(NOTIFICATION_ID)
        serviceRadio.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    private fun getNotification(
        playerState: PlayerState,
        playingInfo: PlayingNowInfo? = null
    ): Notification {
        notificationManager?.cancel(NOTIFICATION_ID)
        val chan = NotificationChannel(
            "velbetec_betradio_channel",
            "VELBETEC_RADIO_ACTION",
            NotificationManager.IMPORTANCE_LOW
        )
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        notificationManager?.createNotificationChannel(chan)

        // The actions are added in a fixed order: play or pause at index 0 and stop at index 1.
        // The compact view indices below refer to these positions.
        val mBuilder = NotificationCompat.Builder(appContext, "velbetec_betradio_channel")
            .setAutoCancel(false)
            .setContentTitle(playingInfo?.title ?: "On Air")
            .setContentText(playingInfo?.song ?: "BetRadio")
            .setLargeIcon(largeIcon)
            .setContentIntent(appPendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(android.R.drawable.stat_sys_headset)
            .addAction(
                getPlayOrPauseAction(playerState).first,
                "pause",
                getPlayOrPauseAction(playerState).second
            )
            .addAction(
                R.drawable.ic_radio_notification_stop, "stop", stopAction
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setWhen(System.currentTimeMillis())
            .setDeleteIntent(stopAction)
        mBuilder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(serviceRadio.mediaSession?.sessionToken)
                .setShowActionsInCompactView(0, 1)
                .setShowCancelButton(true)
                .setCancelButtonIntent(stopAction)
        )

        return mBuilder.build()
    }

    companion object {
        private const val NOTIFICATION_ID = 1001
    }
}
