/*
 * Fragment-backed IEventCancellation that pops the fragment off its navigation back stack when the
 * delay set by EventCancellationDelegate ends. Construction registers it as an observer of the
 * fragment's lifecycle and creates a main-looper handler. On ON_DESTROY, every pending callback on
 * that handler is dropped.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import java.lang.ref.WeakReference

class EventCancellationDelegateFragment(fragment: Fragment) : IEventCancellation,
        LifecycleObserver {
    private val fragmentWeakRef: WeakReference<Fragment>
    override var handlerEventCancellation: Handler? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearHandler() {
        // A null token clears all queued callbacks, so no back stack pop runs after the fragment
        // is destroyed.
        handlerEventCancellation?.removeCallbacksAndMessages(null)
    }

    override val isDestroyed: Boolean
        get() {
            val fragment = fragmentWeakRef.get() ?: return true
            // Any sign that the fragment is leaving, detached or without a view counts as
            // destroyed. For example, a fragment that is still added but whose view is already
            // torn down returns true, so no pop is attempted.
            return fragment.isRemoving
                    || fragment.activity == null
                    || fragment.isDetached
                    || !fragment.isAdded
                    || fragment.view == null
        }

    override fun onEventCancellation() {
        val fragment = fragmentWeakRef.get() ?: return
        // findNavController requires the fragment to sit inside a navigation host, and the boolean
        // that popBackStack returns is ignored.
        fragment.findNavController().popBackStack()
    }

    init {
        fragmentWeakRef = WeakReference(fragment)
        @Suppress("LeakingThis")
        fragment.lifecycle.addObserver(this)
        handlerEventCancellation = Handler(Looper.getMainLooper())
    }
}
