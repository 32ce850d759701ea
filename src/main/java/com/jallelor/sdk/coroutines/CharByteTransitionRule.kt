package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * Handles any ByteEvent while stopped by moving to PausedState; the event's contents are never
 * read.
 */
internal class CharByteTransitionRule(
    private val builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<StopState>
) : (StopState, ByteEvent) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {
    /**
     * with(builder) brings transitionTo into scope; the result only describes the transition and
     * leaves StopState itself unchanged.
     */
    override fun invoke(char: StopState, byte: ByteEvent): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { char.transitionTo(PausedState, Outcome.ByteAction) }
}
