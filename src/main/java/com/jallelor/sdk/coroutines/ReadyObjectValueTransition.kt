/*
 * A ReadyState callback answers an ObjectValue event by moving the machine back to InitState and
 * emitting HandleWrapper with the event's core. Unlike the DoubleValue handler, this transition
 * leaves ReadyState. The builder must be the ReadyState definition builder, because transitionTo
 * is its extension on the state. invoke and transitionTry are two entry points to the same result.
 */
package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * ReadyState handler for ObjectValue events: the machine returns to InitState and hands the
 * event's core to a HandleWrapper outcome.
 */
private class ReadyObjectValueTransition(
    private val stateBuilder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.ReadyState>
) : (SessionController2.SessionState.ReadyState, SessionController2.State2.ObjectValue) -> StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> {
    /**
     * HandleWrapper receives core exactly as the event holds it, and the state resets to InitState
     * whether or not core is usable.
     */
    override fun invoke(forState: SessionController2.SessionState.ReadyState, tryState: SessionController2.State2.ObjectValue): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = with(stateBuilder) { forState.transitionTo(SessionController2.SessionState.InitState, SessionController2.Outcome.HandleWrapper(tryState.core)) }
    /**
     * Only forwards to invoke, so both entries yield the same InitState transition and
     * HandleWrapper outcome.
     */
    public fun transitionTry(forState: SessionController2.SessionState.ReadyState, tryState: SessionController2.State2.ObjectValue): StateMachine.Graph.State.TransitionTo<SessionController2.SessionState, SessionController2.Outcome> = invoke(forState, tryState)
    }
