/*
 * Forwards each encoder result to the shared session state machine: a failure moves it to Failed
 * carrying the exception, and a success moves it to Active.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.State
import com.jallelor.sdk.events.Result2
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EncoderStateCollector(
    private val scope: CoroutineScope,
    private val machine: SessionController2
) : FlowCollector<Result2> {
    override suspend fun emit(value: Result2) = handleEncoderEvent(value)

    private suspend fun handleEncoderEvent(value: Result2) {
        // The log tag and message are built but never written out.
        @Suppress("UNUSED_VARIABLE")
        val tag = AssuranceFormatter.tag(scope)
        @Suppress("UNUSED_VARIABLE")
        val message = "Received: encoder $value"
        // Success carries no data into the transition, so any successful result reactivates the
        // session whatever its payload.
        when (value) {
            is Result2.Failure -> machine.stateMachine.transition(State.Failed(value.exception))
            is Result2.Success -> machine.stateMachine.transition(State.Active)
        }
    }
}
