// A stand-in for Optimove's push receiver (com.optimove.android.optimobile, not served by Maven
// Central). No Optimove service sends its broadcasts here, so onReceive has nothing to do; the
// notification builder that subclasses extend is the plain one for a push message.
package com.optimove.android.optimobile

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class PushBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {}

    protected open fun getNotificationBuilder(context: Context, pushMessage: PushMessage): Notification.Builder =
        Notification.Builder(context, pushMessage.channel ?: "general")
            .setContentTitle(pushMessage.title)
            .setContentText(pushMessage.message)
            .setAutoCancel(true)
}
