/*
 * Stops the shared TimerManager each time the observed lifecycle owner reaches onStop, after the
 * default handling.
 */
package norbevel.novi.sportsbook.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.shared_module.utils.TimerManager

class CasinoActivityLifecycleObserver : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        TimerManager.stop()
    }
}
