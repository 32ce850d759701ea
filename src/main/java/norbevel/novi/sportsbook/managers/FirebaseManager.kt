/*
 * Registers the device for push messages. initialize stores the context and starts FirebaseApp.
 * subscribeForNotifications then asks for the instance id token, which arrives later in a
 * callback. The callback saves the token to LocalStorage and hands it to Optimobile. When a
 * context was stored, it also sends the token and a stored device id to the backend through
 * NotificationSubscribeController. initialize must run first: with a null context the Optimobile
 * and backend steps are silently skipped, while topic subscriptions still happen.
 */
package norbevel.novi.sportsbook.managers

import android.content.Context
import android.provider.Settings
import android.util.Log
import norbevel.novi.sportsbook.storage.LocalStorage
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.optimove.android.optimobile.Optimobile
import com.optimove.android.optimobile.PushTokenType
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.controllers.notification.NotificationSubscribeController

class FirebaseManager {
    /**
     * Lazy, so the controller is only built the first time an authenticated session reaches
     * subscribeWithUniqueId.
     */
    private val notificationsSubscribeController by lazy { NotificationSubscribeController() }

    fun initialize(context: Context) {
        this.context = context
        // The context is kept before Firebase starts because the token callback in
        // subscribeForNotifications reads it later.
        FirebaseApp.initializeApp(context)
    }

    fun subscribeForNotifications() {
        // The listener fires asynchronously, so the topic subscriptions below run at once and do
        // not wait for the token.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "FCM Token",
                        "getInstanceId failed",
                        task.exception
                    )
                    // On failure the previous fcmToken and the stored token are left unchanged and
                    // no backend registration happens.
                    return@addOnCompleteListener
                }
                // Get new Instance ID token
                fcmToken = task.result?.token ?: ""
                // A successful task with no token stores an empty string and still goes on to
                // registration.
                LocalStorage.user.setFCMToken(fcmToken)
                context?.let { context ->
                    Optimobile.pushTokenStore(
                        context,
                        PushTokenType.FCM,
                        fcmToken
                    )

                    // Called after fcmToken is assigned because subscribeWithUniqueId sends that
                    // field to the backend.
                    subscribeWithUniqueId(context)
                }


                val msg = fcmToken
                Log.d("FCM Token", msg)
            }

        // The sport topic depends on the user's stored preference; the three topics below are
        // subscribed on every call.
        if (LocalStorage.user.getSportsBookPushSubscription()) {
            FirebaseMessaging.getInstance().subscribeToTopic(sportsBookTopic)
        }
        FirebaseMessaging.getInstance().subscribeToTopic(androidUpdate)
        FirebaseMessaging.getInstance().subscribeToTopic(eventPush)
        FirebaseMessaging.getInstance().subscribeToTopic(fcmUsername)
    }


    /**
     * Shared between the token callback and subscribeWithUniqueId, which reads it when building
     * the request.
     */
    private var fcmToken = ""
    private var deviceID = ""
    /**
     * Held so the response consumer can dispose of its own subscription after the first value.
     */
    private var disposable: Disposable? = null
    var context: Context? = null
        private set
    /**
     * Topic names given to subscribeToTopic, plus a notification extra key.
     */
    companion object {
        val casinoTopic = "casino_topic"
        val sportsBookTopic = "sport_topic"
        val debugNotification = "debug_notifications_extra_data"
        val androidUpdate = "android_update"
        val eventPush = "event_push"
        val fcmUsername = "usernames"
    }

    // Reuses the stored device id, or creates one from the Android id and the current time
    private fun generateInstallationId(context: Context): String {
        var id = ""
        if (LocalStorage.user.getDeviceId().isEmpty()) {
            // The Android id joined with the current nanosecond counter, e.g. id "abc" at 12345
            // gives "abc-12345"; because it is saved, later calls reuse it instead of creating a
            // new one.
            id =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + "-" + System.nanoTime()
            LocalStorage.user.setDeviceId(id)
        } else {
            id = LocalStorage.user.getDeviceId()
        }
        return id
    }

    private fun subscribeWithUniqueId(context: Context) {
        deviceID = generateInstallationId(context)
        // deviceID has already been updated here even when this early return skips the backend
        // request.
        if (ConnectionStorage.areCookiesNull() || ConnectionStorage.areCustomHeadersNull())
            return
        val session = NoviAccountStorage.shared.userSession
        if (session != null && session.isAuthenticated == true) {
            notificationsSubscribeController.initRequest(fcmToken, deviceID)

            // The consumer is attached before fetchData starts the request; on its first value it
            // logs and disposes itself, so later emissions are ignored.
            disposable = notificationsSubscribeController.response.subscribe(Consumer {
                Log.e("FirebaseManager", " Subscribed to sportsbook Notifications")
                this@FirebaseManager.disposable?.dispose()
            })
            notificationsSubscribeController.fetchData()
        }
    }
}
