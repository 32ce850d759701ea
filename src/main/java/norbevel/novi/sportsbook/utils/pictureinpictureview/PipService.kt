package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations

internal fun View.getWindowManagerLayoutParams(statusBarHeight: Int) =
    this.getWindowManagerLayoutParams(
        statusBarHeight,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    )

internal fun View.getWindowManagerLayoutParamsNotClickable(statusBarHeight: Int) =
    this.getWindowManagerLayoutParams(
        statusBarHeight,
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )

/**
 * Both public variants pass through here; only the flag set differs, and TYPE_APPLICATION_OVERLAY
 * needs the overlay permission.
 */
private fun View.getWindowManagerLayoutParams(statusBarHeight: Int, flag: Int) =
    WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        flag,
        PixelFormat.TRANSLUCENT
    ).apply {
        // TOP|START makes x and y absolute offsets from the top-left corner, matching
        // getLocationOnScreen.
        gravity = Gravity.TOP or Gravity.START
        this.setXYBasedOnView(this@getWindowManagerLayoutParams, statusBarHeight)
    }

fun WindowManager.LayoutParams.setXYBasedOnView(view: View, statusBarHeight: Int) {
    val location = intArrayOf(0, 0)
    view.getLocationOnScreen(location)
    x = location[0]
    // Screen coordinates include the status bar, so it is subtracted to place the overlay where
    // the view is, e.g. screen y 300 with a 63px bar gives y 237.
    y = location[1] - statusBarHeight
}

fun Window.getStatusBarHeight(resources: Resources): Int {
   return try {
        val insets = ViewCompat.getRootWindowInsets(this.decorView)
        // With no insets available yet, a 0 height is assumed and the overlay is not shifted.
        insets?.systemWindowInsetTop ?: 0
    } catch (e: Exception) {
        return 0
    }
}

fun Context.createNotificationChannelForPip(): String {
    val channel = NotificationChannel(
        "picture_in_picture_service",
        "PictureInPictureService",
        NotificationManager.IMPORTANCE_LOW
    )

    getSystemService(Context.NOTIFICATION_SERVICE)
        .apply {
            (this as NotificationManager).createNotificationChannel(
                channel
            )
        }
    // Must equal the id given to NotificationChannel above; notifications posted to any other id
    // are dropped.
    return "picture_in_picture_service"
}

fun Context.getLiveEventActivityTaskStackBuilder(eventId: Int?): TaskStackBuilder {
    val resultPendingIntent: TaskStackBuilder = TaskStackBuilder.create(this)
    // Creates an intent that opens the event through the splash screen.
    Intent(this, SplashActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        // A null eventId is sent as the string "-1", so the receiver always finds an event_id
        // extra.
        bundle.putString("event_id", eventId?.toString() ?: "-1")
        bundle.putString("destination", NotificationRoutingDestinations.event.toString())
        putExtras(bundle)
    }.let { resultPendingIntent.addNextIntent(it) }
    return resultPendingIntent
}
