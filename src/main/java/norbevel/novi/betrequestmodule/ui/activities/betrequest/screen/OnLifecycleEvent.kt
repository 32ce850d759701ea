/*
 * Lifecycle event handler whose branches do nothing for any event.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.lifecycle.Lifecycle

/**
 * Being private, this object can only be used from this file.
 */
private object OnLifecycleEvent : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        // The when lists all seven Lifecycle.Event constants, so no else branch is needed, and any
        // one event can get behaviour without touching the rest.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // do nothing
            }
            Lifecycle.Event.ON_START -> {
                // ignore onStart
            }
            Lifecycle.Event.ON_RESUME -> {
                // do nothing
            }
            Lifecycle.Event.ON_PAUSE -> {
                // do nothing
            }
            Lifecycle.Event.ON_STOP -> {
                // ignore on stop
            }
            Lifecycle.Event.ON_DESTROY -> {
                // do nothing
            }
            Lifecycle.Event.ON_ANY -> {
                // do nothing
            }
        }
    }
}
