/*
 * Plugs into an androidx Lifecycle as a DefaultLifecycleObserver, overriding the resume and pause
 * callbacks, each receiving the LifecycleOwner.
 */
package novi.norbevel.library.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifeCycleDefaultObserver(onResume : (LifecycleOwner)-> Unit, onPause : (LifecycleOwner)-> Unit) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }


}
