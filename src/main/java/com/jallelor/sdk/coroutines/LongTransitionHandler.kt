/*
 * Handles a Handle event in the paused state by resuming: the result moves the machine to
 * ResumedState with the LongAction outcome. StateGraphConfigurer creates it with the same
 * paused-state builder it registers it on. That is needed because transitionTo is called with that
 * builder as receiver.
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

internal class LongTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>
) : (SessionState.PausedState, State2.Handle) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {

    override fun invoke(
        state: SessionState.PausedState,
        event: State2.Handle
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        transitionTo(state, event)

    /**
     * Neither the state nor the event's content affects the result: any Handle event in any paused
     * state gives ResumedState with LongAction.
     */
    fun transitionTo(
        state: SessionState.PausedState,
        event: State2.Handle
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        with(builder) { state.transitionTo(SessionState.ResumedState, Outcome.LongAction) }
}
