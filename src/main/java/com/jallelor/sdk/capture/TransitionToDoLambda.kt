/*
 * Wraps one transition handler as a two-argument function object for a ChildState definition:
 * invoke passes the state and IntEvent to doTransition, which builds the TransitionTo through the
 * stored builder.
 */
package com.jallelor.sdk.capture

import com.tinder.StateMachine
import kotlin.jvm.internal.Lambda

/**
 * The 2 given to Lambda is the function's arity, matching the two parameters of invoke.
 */
internal class TransitionToDoLambda(private val stateBuilder: StateMachine.GraphBuilder<MachineSpec.State2, MachineSpec.Event, MachineSpec.ResultState>.StateDefinitionBuilder<MachineSpec.State2.ChildState>) : Lambda<StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState>>(2), Function2<MachineSpec.State2.ChildState, MachineSpec.Event.IntEvent, StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState>> {

    /**
     * Delegates straight to doTransition, so both entry points give the same result for the same
     * state and event.
     */
    public override fun invoke(state: MachineSpec.State2.ChildState,
                               event: MachineSpec.Event.IntEvent) = doTransition(state,
        event)

    // Stays in the current state and emits a DoTransition side effect carrying the event's value.
    public fun doTransition(state: MachineSpec.State2.ChildState,
                            event: MachineSpec.Event.IntEvent): StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState> = stateBuilder.run {
        // run makes stateBuilder the receiver, so dontTransition, which the builder defines,
        // resolves on state.
        state.dontTransition(MachineSpec.ResultState.DoTransition(event.value()))
    }

}
