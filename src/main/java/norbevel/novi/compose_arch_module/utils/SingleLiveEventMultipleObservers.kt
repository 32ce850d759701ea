/*
 * Broadcasts each value set on this LiveData once to the observers registered through observe,
 * rather than once per wrapper. observe records the caller's owner and observer weakly in a map
 * and registers a wrapper with the base LiveData, and setValue raises the pending flag. The first
 * wrapper to see the change clears the flag and prunes map entries whose owner is gone, CREATED or
 * DESTROYED. It then calls each remaining observer whose owner is at least STARTED.
 */
package norbevel.novi.compose_arch_module.utils

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers a newly set value once to every registered observer whose owner is started.
 */

class SingleLiveEventMultipleObservers<T> : MutableLiveData<T>() {

    /**
     * Set by setValue and cleared by whichever wrapper runs first, so the fan-out happens once per
     * value.
     */
    private val pending = AtomicBoolean(false)
    /**
     * Keyed by observer hashCode, so registering the same observer again replaces its entry; weak
     * references keep the map from holding owners or observers alive.
     */
    private val observersMap =
        LinkedHashMap<Int, Pair<WeakReference<LifecycleOwner>, WeakReference<Observer<in T>>>>()

    companion object {
        private const val TAG = "SingleLiveEventMultipleObservers"
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observersMap[observer.hashCode()] =
            Pair(WeakReference(owner), WeakReference(observer))
            super.observe(owner, Observer {
                if (pending.compareAndSet(true, false)) {
                    handleOwnerState()
                    updateObserversWithValue(it)
                }
            })
    }
    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
    @MainThread
    fun call() {
        value = null
    }

    private fun updateObserversWithValue(t: T) {
        observersMap.entries.forEach {
            val (owner, observer) = it.value
            if (owner.get()?.lifecycle?.currentState?.isAtLeast( Lifecycle.State.STARTED) == true) {
                observer.get()?.onChanged(t)
            }
        }
    }

    private fun handleOwnerState() {
        observersMap
            .filter { (t, _) ->
                val (owner, observer) = observersMap[t] ?: return@filter false
                val currentState =
                    owner.get()?.lifecycle?.currentState ?: Lifecycle.State.CREATED
                val isInactive =
                    currentState == Lifecycle.State.DESTROYED || currentState == Lifecycle.State.CREATED
                observer.get()?.let {
                    removeObserver(it)
                }
                if (isInactive) {
                    observer.clear()
                }
                isInactive
            }
            .let { observersMap.keys.removeAll(it.keys) }
    }
}
