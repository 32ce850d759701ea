/*
 * Delivers each set value at most once: setValue raises a flag, and the wrapping observer forwards
 * a change only if it clears that flag first.
 */
package ixrerex.dui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal class SingleEventLiveData : MutableLiveData<Any>() {

    private val pendingValue = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) =
            super.observe(owner, Observer {
                // With several observers, only the first to run receives the value.
                if (pendingValue.compareAndSet(true, false)) observer.onChanged(it)
            })

    override fun setValue(value: Any?) {
        pendingValue.set(true)
        super.setValue(value)
    }
}
