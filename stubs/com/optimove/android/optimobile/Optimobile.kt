// A stand-in for Optimove's Optimobile push SDK (com.optimove.android.optimobile), which Maven
// Central does not serve. There is no Optimove push service: tokens are not registered anywhere
// and pushes that are not the app's own are not shown.
package com.optimove.android.optimobile

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

enum class PushTokenType { FCM }

object Optimobile {
    /** No Optimove service to register the token with. */
    @JvmStatic
    fun pushTokenStore(context: Context, type: PushTokenType, token: String) {}
}

object FirebaseMessageHandler {
    /** Optimove campaign pushes have no Optimove SDK here to render them. */
    @JvmStatic
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {}
}
