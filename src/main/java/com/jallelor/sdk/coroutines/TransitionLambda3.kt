package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * ReadyState handler for Canceled events: the machine returns to InitState and emits
 * AbortUiAndClaimAction with the canceler value.
 */
private class TransitionLambda3(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.Canceled) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * Moving back to InitState rather than FailedState lets the session start again after a
     * cancel, and cancelerValue is passed on unchanged.
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, newState: SessionController2.State2.Canceled): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.transitionTo(SessionController2.SessionState.InitState, SessionController2.Outcome.AbortUiAndClaimAction(newState.cancelerValue)) }
    public fun transitionNew(forState: SessionController2.SessionState.ReadyState, newState: SessionController2.State2.Canceled): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, newState)
    }
