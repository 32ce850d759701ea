package norbevel.novi.sportsbook.utils.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * A bare bone Service that allows the Custom Tab to bind to it and keep the host application
 * alive.
 */
class KeepAliveService : Service() {
    companion object {
        /**
         * One shared binder is returned for every bind, since clients only need the connection and
         * call nothing on it.
         */
        private val sBinder = Binder()
    }

    override fun onBind(intent: Intent): IBinder {
        return sBinder
    }
}
