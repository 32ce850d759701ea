/*
 * Subscribes the device to sportsbook notifications once the app is ready. It checks that the
 * cookies and custom headers exist, that a non-empty FCM token is stored and that the session is
 * authenticated. Only then does it send the token with a persisted installation id. The response
 * subscription is registered in the shared disposables map before fetchData runs.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.provider.Settings
import android.util.Log

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.storage.LocalStorage

import io.reactivex.disposables.Disposable

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.controllers.notification.NotificationSubscribeController

class SplashViewModel(
    app: VelbetecApplication,

    ) : BaseViewModel(app) {


    /**
     * Created lazily on the first subscribe call and then reused, so later calls work on the same
     * controller.
     */
    private val notificationsSubscribeController: NotificationSubscribeController by lazy { NotificationSubscribeController() }
    private var disposable: Disposable? = null
    fun subscribeFcmToken() {
        // Runs before the guards, so the installation id is created and stored even when
        // subscription is later skipped.
        val installationId = generateInstallationId()
        if (ConnectionStorage.areCookiesNull()) return
        if (ConnectionStorage.areCustomHeadersNull()) return
        // Passes an empty default, so a missing token is caught by the isEmpty check below unless
        // the getter returns null.
        val fcmToken = LocalStorage.user.getFCMToken("") ?: return
        if (fcmToken.isEmpty()) return
        val userSession = NoviAccountStorage.shared.userSession ?: return
        // A null isAuthenticated is treated the same as false.
        if (userSession.isAuthenticated != true) return

        notificationsSubscribeController.initRequest(fcmToken, installationId)
        notificationsSubscribeController
            .response
            .let { it.hashCode().toString() to it }
            .let {
                val (hashKey, subject) = it
                disposables[hashKey]?.dispose()
                disposables.put(
                    hashKey, subject
                        .subscribe {
                            Log.e("FirebaseManager", " Subscribed to sportsbook Notifications")
                        }
                )

            }
        // Fetched only after subscribing, so the response cannot arrive before anything is
        // listening for it.
        notificationsSubscribeController.fetchData()
    }

    private fun generateInstallationId(): String {
        // The id is built once and then reused. For example, ANDROID_ID "9f1c" with nanoTime 5000
        // gives "9f1c-5000", and that value is saved as the device id.
        return if (LocalStorage.user.getDeviceId().isEmpty()) {
            (getApplication<VelbetecApplication>()
                .contentResolver.let {
                    Settings.Secure.getString(
                        it,
                        Settings.Secure.ANDROID_ID
                    )
                } + "-" + System.nanoTime())
                .apply { LocalStorage.user.setDeviceId(this) }
        } else {
            LocalStorage.user.getDeviceId()
        }
    }
}
