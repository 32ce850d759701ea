/*
 * Sets up the FailedState part of the session state machine by registering a handler for each of
 * five event types, so each of those events has a defined transition in that state.
 */
package com.jallelor.sdk.coroutines

import com.tinder.StateMachine

internal object GraphConfigurer : Function1<StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.FailedState>, Unit> {
    override fun invoke(
        builder: StateMachine.GraphBuilder<SessionController2.SessionState, SessionController2.State2, SessionController2.Outcome>.StateDefinitionBuilder<SessionController2.SessionState.FailedState>
    ) {
        // Every handler gets this same builder because transitionTo belongs to the state
        // definition's scope; an event type with no handler here yields an invalid transition.
        builder.on<SessionController2.State2.ObjectValue>(FailedObjectValueTransition(builder))
        builder.on<SessionController2.State2.EmptyValue>(FailedEmptyValueTransition(builder))
        builder.on<SessionController2.State2.Canceled>(FailedCancelTransition(builder))
        builder.on<SessionController2.State2.Failed>(ErrorStateHandler(builder))
        builder.on<SessionController2.State2.DoubleValue>(FailedScoreTransition(builder))
    }
}
