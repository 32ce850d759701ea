/*
 * The Application Robolectric creates for each test. Before the real `onCreate` it clears JVM-wide
 * state left by the previous test: the Koin container, the stored session, the session cookie, the
 * auto-login token and the connection cookies. Each test then starts like a fresh process. It also
 * refuses to bind one Firebase sessions service and passes every other bind through.
 */
package norbevel.novi.sportsbook

import android.content.Intent
import android.content.ServiceConnection
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.core.context.stopKoin

/**
 * The app as Robolectric runs it (it takes this class by its name in place of VelbetecApplication):
 * each test's fresh app replaces the Koin container and the user session the test before left, as a new process would,
 * and Firebase's App Quality Sessions service, which gets no binder off a device (its client would
 * then send to a null messenger on a background thread), stays unbound.
 */
class TestVelbetecApplication : VelbetecApplication() {

    override fun onCreate() {
        // Koin's `startKoin` throws if a container is already running. Stopping it first lets the
        // parent's `onCreate` start a new one.
        stopKoin()
        // a new process starts with no user and no session cookie in memory (those of the test before stay in this JVM's singletons)
        NoviAccountStorage.shared.userSession = null
        NoviAccountStorage.shared.userSessionCookie = null
        NoviAccountStorage.shared.autoLoginToken = null
        ConnectionStorage.invalidateCookies()
        // The parent's `onCreate` runs only after the clearing, so it starts from the cleared
        // state.
        super.onCreate()
    }

    /**
     * Binding that one service class returns false without binding; any other service binds as
     * usual.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        service.component?.className != "com.google.firebase.sessions.SessionLifecycleService" &&
            super.bindService(service, conn, flags)
}
