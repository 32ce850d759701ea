/*
 * Sets up the paused state's part of the session graph by attaching one handler per event class to
 * the given state definition builder. Each handler is built around that same builder so its
 * transitions are created in the paused state's scope. Handle leads to ResumedState, and Failed
 * leads to InitState with the exception as a Failure outcome. Canceled goes to a separate cancel
 * handler.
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

/** Registers the event handlers of the paused state. */
internal object StateGraphConfigurer :
    (StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>
    ): Unit =
        defineStates(builder)

    fun defineStates(
        stateBuilder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.PausedState>
    ) {
        stateBuilder.on(
            StateMachine.Matcher.any(State2.Handle::class.java),
            LongTransitionHandler(stateBuilder)
        )

        // The cancel handler is passed through an explicit cast to the receiver-function form that
        // on() takes. The other two handlers are plain two-argument functions, which Kotlin
        // accepts for that form without a cast.
        stateBuilder.on(
            StateMachine.Matcher.any(State2.Canceled::class.java),
            PausedCancelTransition(stateBuilder)
                as SessionState.PausedState.(State2.Canceled) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome>
        )

        stateBuilder.on(
            StateMachine.Matcher.any(State2.Failed::class.java),
            ExceptionTransitionHandler(stateBuilder)
        )
    }
}
