/*
 * Wires the start state of a Tinder StateMachine session graph: a case event ends at the stop
 * state, while a cancel or failure returns to the init state with an outcome carrying the event's
 * value or exception.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.tinder.StateMachine

// Transitions out of the start state.
internal object StateConfig : (StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.StartState>) -> Unit {

    /**
     * As a function object, this can be passed directly as the start state's definition block.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.StartState>): Unit =
        with(builder) {
            on<State2.CaseEvent> {
                // The event's fields are never read; the outcome is always the fixed GotoAction.
                transitionTo(SessionState.StopState, Outcome.GotoAction)
            }
            on<State2.Canceled> { event ->
                transitionTo(SessionState.InitState, Outcome.Cancelled(event.cancelerValue))
            }
            on<State2.Failed> { event ->
                transitionTo(SessionState.InitState, Outcome.Failure(event.exception))
            }
        }
}
