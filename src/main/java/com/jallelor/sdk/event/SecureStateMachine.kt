/*
 * Maps lifecycle callbacks onto the state holder reached through the collector's dispatch: start
 * fires the start signal and then begins the counter, stop ends that counter, resume marks the
 * resume flag, and each message pair is emitted to two flows.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.lifecycle.ActivationFlag
import com.jallelor.sdk.lifecycle.FloatSource
import com.jallelor.sdk.core.Trigger
import com.jallelor.sdk.listener.LifecycleListener
import com.jallelor.sdk.utils.CameraMessage

class SecureStateMachine internal constructor(private val locator: TelemetryCollector) : LifecycleListener {

    override fun onStart() {
        emitStates()
    }

    override fun onStop() {
        endCounter()
    }

    override fun onResume() {
        markResume()
    }

    /**
     * Overloading picks the two-argument private emitStates here, not the no-argument one that
     * onStart uses.
     */
    override suspend fun updateMessages(m: CameraMessage, m1: CameraMessage) {
        emitStates(m, m1)
    }

    private fun emitStates() {
        Trigger.fire(locator.dispatch().stateHolder().startSignal())
        // This is the same counter that endCounter ends when onStop is called.
        FloatSource.begin(locator.dispatch().stateHolder().counter())
    }

    // The first message goes to the primary flow, then the second to the secondary flow.
    private suspend fun emitStates(m: CameraMessage, m1: CameraMessage) {
        locator.dispatch().stateHolder().primaryMessages().emit(m)
        locator.dispatch().stateHolder().secondaryMessages().emit(m1)
    }

    private fun endCounter() {
        FloatSource.end(locator.dispatch().stateHolder().counter())
    }

    private fun markResume() {
        ActivationFlag.mark(locator.dispatch().stateHolder().resumeFlag())
    }

}
