package norbevel.novi.sportsbook

import android.content.Intent
import android.content.ServiceConnection
import org.koin.core.context.stopKoin

/**
 * The app as Robolectric runs it (it takes this class by its name in place of VelbetecApplication):
 * each test's fresh app replaces the Koin container the test before left, as a new process would,
 * and Firebase's App Quality Sessions service, which gets no binder off a device (its client would
 * then send to a null messenger on a background thread), stays unbound.
 */
class TestVelbetecApplication : VelbetecApplication() {

    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        service.component?.className != "com.google.firebase.sessions.SessionLifecycleService" &&
            super.bindService(service, conn, flags)
}
