/*
 * Turns a failure event in the paused state into a transition to the initial state, with an
 * outcome that wraps the event's exception. StateGraphConfigurer registers it for Failed events on
 * the paused-state builder it passes in. The builder is kept because transitionTo resolves only
 * within that builder's scope.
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

internal class ExceptionTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>
) : (SessionState.PausedState, State2.Failed) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {

    /**
     * Delegates straight to exceptionTransition, so the state machine and direct callers get
     * identical results.
     */
    override fun invoke(
        onState: SessionState.PausedState,
        event: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        exceptionTransition(onState, event)

    /**
     * Builds the transition value only; the state machine performs the move to InitState and
     * delivers the Failure outcome.
     */
    fun exceptionTransition(
        onState: SessionState.PausedState,
        event: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { onState.transitionTo(SessionState.InitState, Outcome.Failure(event.exception)) }
}
