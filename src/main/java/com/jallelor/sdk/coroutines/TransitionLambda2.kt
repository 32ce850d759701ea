package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * ReadyState handler for DoubleValue events: the machine stays in ReadyState and only emits a
 * Score outcome carrying the event's amount.
 */
private class TransitionLambda2(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.DoubleValue) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * dontTransition keeps ReadyState, so repeated DoubleValue events each emit a Score without
     * changing state; for example, an amount of 0.8 yields Score(0.8).
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, elseState: SessionController2.State2.DoubleValue): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.dontTransition(SessionController2.Outcome.Score(elseState.amount)) }
    public fun transitionElse(forState: SessionController2.SessionState.ReadyState, elseState: SessionController2.State2.DoubleValue): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, elseState)
    }
