/*
 * Supplies the builder for incoming Optimove push notifications. PushManager gets to customise the
 * superclass builder, and a second superclass builder is used when PushManager returns null.
 */
package norbevel.novi.sportsbook.managers.pushnotifications

import android.app.Notification
import android.content.Context
import norbevel.novi.sportsbook.managers.PushManager
import com.optimove.android.optimobile.PushBroadcastReceiver
import com.optimove.android.optimobile.PushMessage

class NoviOptimovePushReceiver : PushBroadcastReceiver() {

    private val pushManager = PushManager()

    override fun getNotificationBuilder(
        context: Context,
        pushMessage: PushMessage
    ): Notification.Builder {
        return pushManager.createOptimoveNotification(
            super.getNotificationBuilder(context, pushMessage),
            pushMessage,
            context
        ) ?: super.getNotificationBuilder(context, pushMessage)
    }
}
