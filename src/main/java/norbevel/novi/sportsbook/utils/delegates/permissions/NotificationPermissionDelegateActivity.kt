/*
 * Checks whether notifications can reach the user and, when they can, shows the live-event
 * notification bottom sheet. It pairs NotificationPermission with the shared base class, which
 * holds the activity through a weak reference. If that activity has been collected, the check
 * returns false and the granted action does nothing. The click handler inherited from the
 * conformer calls these two methods.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.app.NotificationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import norbevel.novi.sportsbook.fragments.LiveEventNotificationBottomSheet
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

class NotificationPermissionDelegateActivity(
    activity: AppCompatActivity,
    override val getStringDelegate: GetStringDelegate
) : PermissionDelegateActivity(activity) {
    override val permission = NotificationPermission()

    override fun isPermissionGranted(): Boolean {
        val act = activityWeakRef.get() ?: return false
        // Granted only when notifications are enabled and the "Velbetec" channel, if it exists, is
        // not muted; a missing channel counts as allowed.
        return NotificationManagerCompat.from(act).areNotificationsEnabled()
                && NotificationManagerCompat.from(act)
            .getNotificationChannel("Velbetec")
            ?.let { channel -> channel.importance != NotificationManager.IMPORTANCE_NONE } ?: true

    }

    override fun onPermissionGranted() {
        val act = activityWeakRef.get() ?: return
        LiveEventNotificationBottomSheet().show(act.supportFragmentManager, null)
    }
}
