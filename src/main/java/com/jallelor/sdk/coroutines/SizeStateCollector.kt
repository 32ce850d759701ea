/*
 * Moves the session state machine to SizeChanged whenever a Size is emitted.
 */
package com.jallelor.sdk.coroutines

import android.util.Size
import com.jallelor.sdk.coroutines.SessionController2.State
import kotlinx.coroutines.flow.FlowCollector

class SizeStateCollector(
    private val machine: SessionController2
) : FlowCollector<Size> {
    override suspend fun emit(value: Size) = handleSizeEvent(value)

    private suspend fun handleSizeEvent(@Suppress("UNUSED_PARAMETER") value: Size) {
        // The dimensions are never read, so a repeated identical size still triggers another
        // transition.
        machine.stateMachine.transition(State.SizeChanged)
    }
}
