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
            // firstOrNull() yields null if no browsable activity is visible to the query (for
            // example under package visibility rules); the intent is then started unpinned, and
            // the system resolves it. With no browser at all, nothing opens.
            context.packageManager.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER).firstOrNull {
                it.filter?.hasAction(Intent.ACTION_VIEW) == true && it.filter?.hasCategory(Intent.CATEGORY_BROWSABLE) == true
            }?.apply {
                // Pins the intent to the resolved activity, so the platform chooser is skipped.
                browserIntent.setClassName(activityInfo.packageName, activityInfo.name)
            }
            runCatching { context.startActivity(browserIntent) }

            // Runs after the browser launch, or when no browser opens. If the cast fails, the
            // notification stays.
            val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // id of the download notification
            notificationManager?.cancel(PushManager.updateAppNotificationId)
        }
    }

}
