package norbevel.novi.sportsbook.managers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * The [BroadcastReceiver] responsible to open browser implicitly and cancel the download notification
 */
class DownLoadApkManager: BroadcastReceiver() {
    private var downLoadId: Int = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { ctx ->
            val browserIntent = Intent(Intent.ACTION_VIEW)
            // Required to start an activity from a receiver Context, which has no task.
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://m.bookmaker.example/app-release.apk")
            // first() throws if no browsable activity handles the URL, so onReceive would crash.
            context.packageManager.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER).first {
                it.filter.hasAction(Intent.ACTION_VIEW) && it.filter.hasCategory(Intent.CATEGORY_BROWSABLE)
            }.apply {
                // Pins the intent to the resolved activity, so the platform chooser is skipped.
                browserIntent.setClassName(activityInfo.packageName, activityInfo.name)
            }.let {
                context.startActivity(browserIntent)
            }

            // Runs only after the browser launch succeeds. If the cast fails, the notification
            // stays.
            val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // id of the download notification
            notificationManager?.cancel(110000)
        }
    }

}
