package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionStateMachine.Outcome
import com.jallelor.sdk.coroutines.SessionStateMachine.SessionState
import com.jallelor.sdk.coroutines.SessionStateMachine.State
import com.tinder.StateMachine

internal class ResumedStateHandler(private val builder: StateMachine.GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<SessionState.ResumedState>) :
    (SessionState.ResumedState, State.Ready) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {
    /**
     * The event is not used, so any Ready event resumes the same way.
     */
    override fun invoke(resumed: SessionState.ResumedState, event: State.Ready): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) {
            // Resuming always lands in ReadyState with the Resume outcome.
            resumed.transitionTo(SessionState.ReadyState, Outcome.Resume)
        }
}
