/*
 * Maps an Idle event in the resumed state to ReadyState with a Resume side effect; being a
 * function type, it can be passed wherever a handler lambda is expected.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2 as State
import com.tinder.StateMachine

internal class ResumedStateHandler(private val builder: StateMachine.GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<SessionState.ResumedState>) :
    (SessionState.ResumedState, State.Idle) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {
    override fun invoke(resumed: SessionState.ResumedState, event: State.Idle): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) {
            // transitionTo is declared inside the builder, so it is only reachable within
            // with(builder).
            resumed.transitionTo(SessionState.ReadyState, Outcome.Resume)
        }
}
