/*
 * Schedules one delayed cancellation on the handler that an IEventCancellation supplies. After two
 * seconds, onEventCancellation runs unless the host reports itself destroyed.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler
import java.lang.ref.WeakReference

class EventCancellationDelegate(private val toastDelegate: ToastDelegate, impl: IEventCancellation) {
    /**
     * Held weakly so this delegate does not keep the host alive, and once the host is collected,
     * startEventCancellation does nothing.
     */
    private val implWeakRef: WeakReference<IEventCancellation> = WeakReference(impl)

    fun startEventCancellation() {
        val impl = implWeakRef.get() ?: return
        val handler = impl.handlerEventCancellation ?: return
        // Skips scheduling when the handler already holds a pending message with what code 0.
        if (handler.hasMessages(0)) {
            return
        }
        handler.postDelayed({
            // Checked again when the callback fires, because the host may have been destroyed
            // during the 2000 ms delay.
            if (impl.isDestroyed)
                return@postDelayed
            impl.onEventCancellation()
        }, EVENT_CANCELLATION_TIME)
    }

    companion object {
        const val EVENT_CANCELLATION_TIME = 2 * 1000L
    }
}
