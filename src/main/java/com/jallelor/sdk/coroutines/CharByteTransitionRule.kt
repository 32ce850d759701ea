/*
 * Turns a ByteEvent seen in StopState into a move to PausedState with the ByteAction side effect.
 * MatcherRegistrar registers it on the StopState definition, and the state machine then calls
 * invoke with the current state and the event.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.InitState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.PausedState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.StopState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.jallelor.sdk.coroutines.SessionController2.State2 as SessionEvent
import com.jallelor.sdk.coroutines.SessionController2.State2.ByteEvent
import com.jallelor.sdk.coroutines.SessionController2.State2.Canceled
import com.jallelor.sdk.coroutines.SessionController2.State2.Failed
import com.tinder.StateMachine

internal class CharByteTransitionRule(
    private val builder: StateMachine.GraphBuilder<SessionState, SessionEvent, Outcome>.StateDefinitionBuilder<StopState>
) : (StopState, ByteEvent) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {
    /**
     * The event's content is never read, so every ByteEvent gives the same transition;
     * with(builder) is needed because transitionTo is an extension scoped to the builder.
     */
    override fun invoke(char: StopState, byte: ByteEvent): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { char.transitionTo(PausedState, Outcome.ByteAction) }
}
