/*
 * Shows a title and message as an auto-cancelling system notification on the "noviLogger" channel.
 * notifyThis builds the notification and presentPush posts it under an id from a shared counter.
 */
package com.velbetec.novilogger.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velbetec.novilogger.R
import java.util.concurrent.atomic.AtomicInteger

object NotificationLogger {

    /**
     * One counter is shared by all callers, and incrementAndGet keeps ids distinct across threads,
     * so the first id is 1.
     */
    private val idCounter = AtomicInteger(0)

    fun getId(): Int {
        return idCounter.incrementAndGet()
    }

    fun notifyThis(title: String, message: String, context: Context) {
        val notificationBuilder = NotificationCompat.Builder(context, "noviLogger")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(context.resources.getColor(R.color.notification_color))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
        presentPush(notificationBuilder, context)
    }

    private fun presentPush(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        notificationId: Int = getId()
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationChannel =
            NotificationChannel("noviLogger", "noviLogger", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.description = "noviLogger"
        val notificationManagerInstance =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel has to exist before notify because the builder targets the id "noviLogger".
        // Creating it again on later calls does not add a second channel.
        notificationManagerInstance.createNotificationChannel(notificationChannel)
        notificationManagerCompat.notify(notificationId, notificationBuilder.build())
    }
}
