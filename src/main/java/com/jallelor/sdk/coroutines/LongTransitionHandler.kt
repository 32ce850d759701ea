package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * Handles a paused session's Handle event by resuming it and reporting a long action outcome.
 */
internal class LongTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>
) : (SessionState.PausedState, State2.Handle) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {

    override fun invoke(
        state: SessionState.PausedState,
        event: State2.Handle
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        transitionTo(state, event)

    /**
     * The event's contents are not used; every Handle event gives the same transition.
     */
    fun transitionTo(
        state: SessionState.PausedState,
        event: State2.Handle
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        builder.transitionTo(state, SessionState.ResumedState, Outcome.LongAction)
}
