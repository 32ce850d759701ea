/*
 * Maps a failure event received in the stop state to a transition back to the initial state. The
 * transition carries the event's exception as a Failure outcome. The class is a two-argument
 * function, so it can be handed to the state machine as an event handler. It holds the stop-state
 * definition builder because transitionTo is only callable with that builder as receiver.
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

internal class CharExceptionTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.StopState>
) : (SessionState.StopState, State2.Failed) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {

    override fun invoke(
        state: SessionState.StopState,
        failure: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> = charExceptionTransition(state, failure)

    /**
     * Which stop state it gets does not matter: every Failed event yields the same target,
     * InitState.
     */
    fun charExceptionTransition(
        state: SessionState.StopState,
        failure: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { state.transitionTo(SessionState.InitState, Outcome.Failure(failure.exception)) }
}
