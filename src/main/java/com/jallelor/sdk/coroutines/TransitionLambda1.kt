package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * Transition for the Tinder StateMachine ReadyState: an Active event moves to FailedState and
 * emits IntAction. The Active payload is ignored, so any Active event fails the session.
 */
private class TransitionLambda1(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.Active) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * with(stateBuilder) is needed because transitionTo is declared on the state definition
     * builder, not on the state.
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, intState: SessionController2.State2.Active): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.transitionTo(SessionController2.SessionState.FailedState, SessionController2.Outcome.IntAction) }
    public fun transitionIf(forState: SessionController2.SessionState.ReadyState, intState: SessionController2.State2.Active): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, intState)
    }
