package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

/**
 * Same failure transition as ExceptionTransitionHandler, but for the stop state: the session
 * returns to the initial state with the exception as the outcome.
 */
internal class CharExceptionTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.StopState>
) : (SessionState.StopState, State2.Failed) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome> {

    override fun invoke(
        state: SessionState.StopState,
        failure: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> = charExceptionTransition(state, failure)

    fun charExceptionTransition(
        state: SessionState.StopState,
        failure: State2.Failed
    ): StateMachine.Graph.State.TransitionTo<SessionState, Outcome> =
        builder.transitionTo(state, SessionState.InitState, Outcome.Failure(failure.exception))
}
