/*
 * Handles a Failed event that arrives while the session is already in FailedState, moving it back
 * to InitState and emitting a FailureState outcome that carries the event's exception.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.core.exception.JalleLorException
import com.tinder.StateMachine

internal class ErrorStateHandler constructor(
    private val builder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.FailedState>
) : Function2<SessionController2.SessionState.FailedState, SessionController2.State2.Failed, StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome>> {
    override fun invoke(
        failedState: SessionController2.SessionState.FailedState,
        value: SessionController2.State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
        return with(builder) {
            // The exception comes from value.dispatch(); if that returns anything other than a
            // JalleLorException, the cast throws ClassCastException and no transition is produced.
            failedState.transitionTo(
                SessionController2.SessionState.InitState,
                SessionController2.Outcome.FailureState(value.dispatch() as JalleLorException)
            )
        }
    }
}
