/*
 * Maps each view result onto the session state machine, so that a view error, an idle report or an
 * empty result each drives one transition.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.CancelSource
import com.jallelor.sdk.coroutines.SessionController2.State
import com.jallelor.sdk.events.Result3
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val scope: CoroutineScope,
    private val machine: SessionController2
) : FlowCollector<Result3> {
    override suspend fun emit(value: Result3) = handleViewEvent(value)

    private suspend fun handleViewEvent(value: Result3) {
        // The log tag and message are built but never written out.
        @Suppress("UNUSED_VARIABLE")
        val tag = AssuranceFormatter.tag(scope)
        @Suppress("UNUSED_VARIABLE")
        val message = "Received: view $value"
        // Error becomes Failed with its exception, Idle becomes Idle, and Empty counts as a user
        // cancellation, Canceled with CancelSource.USER.
        when (value) {
            is Result3.Error -> machine.stateMachine.transition(State.Failed(value.exception))
            is Result3.Idle -> machine.stateMachine.transition(State.Idle)
            is Result3.Empty -> machine.stateMachine.transition(State.Canceled(CancelSource.USER))
        }
    }
}
