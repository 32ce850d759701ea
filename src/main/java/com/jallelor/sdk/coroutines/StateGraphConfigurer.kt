package com.jallelor.sdk.coroutines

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
        // Each matcher accepts any event of its class, so every Handle, Canceled and Failed event
        // while paused is routed by type alone.
        stateBuilder.on(
            StateMachine.Matcher.any(State2.Handle::class.java),
            LongTransitionHandler(stateBuilder)
        )

        // Cancellation goes to CharEventTransition.
        stateBuilder.on(
            StateMachine.Matcher.any(State2.Canceled::class.java),
            CharEventTransition(stateBuilder)
        )

        // Failures always end in the initial state with a failure outcome.
        stateBuilder.on(
            StateMachine.Matcher.any(State2.Failed::class.java),
            ExceptionTransitionHandler(stateBuilder)
        )
    }
}
