/*
 * Turns LiveData into a one-shot event: each setValue arms a flag, and the first wrapped observer
 * that runs clears it and forwards the value.
 */
package norbevel.novi.compose_arch_module.utils

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers a newly set value once, to one observer; it is not replayed when an
 * observer subscribes again later.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer {
            // The flag is checked and cleared in one atomic step, so a second observer, or a
            // re-subscription after a lifecycle restart, finds it false and gets nothing.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // It is armed before super.setValue, which notifies active observers at once.
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        value = null
    }
}
