/*
 * Activity-backed IEventCancellation whose cancellation finishes the activity. Construction
 * registers it as a lifecycle observer and creates a main-looper handler.
 * EventCancellationDelegate posts to that handler, checks isDestroyed when the delay ends and then
 * calls onEventCancellation, and ON_DESTROY drops whatever is still queued.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class EventCancellationDelegateActivity(activity: AppCompatActivity) : IEventCancellation,
        LifecycleObserver {
    private val activityWeakReference: WeakReference<AppCompatActivity>
    override var handlerEventCancellation: Handler? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearHandler() {
        // A null token removes every pending callback and message, so a cancellation queued before
        // destroy never runs.
        handlerEventCancellation?.removeCallbacksAndMessages(null)
    }

    override val isDestroyed: Boolean
        get() {
            val activity = activityWeakReference.get() ?: return true
            // A finishing activity counts as destroyed, so a scheduled cancellation does not call
            // finish on an activity that is already closing.
            return activity.isDestroyed || activity.isFinishing
        }

    override fun onEventCancellation() {
        val activity = activityWeakReference.get() ?: return
        activity.finish()
    }

    init {
        activityWeakReference = WeakReference(activity)
        @Suppress("LeakingThis")
        activity.lifecycle.addObserver(this)
        // Created on the main looper so the delayed finish runs on the UI thread.
        handlerEventCancellation = Handler(Looper.getMainLooper())
    }
}
