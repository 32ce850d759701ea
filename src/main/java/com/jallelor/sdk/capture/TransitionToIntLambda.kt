/*
 * Gives the EventPayload handler the same shape: invoke hands the state and payload to
 * intTransition, which builds the TransitionTo through the stored builder, so a state machine
 * graph can hold this object as a plain two-argument function.
 */
package com.jallelor.sdk.capture

import com.tinder.StateMachine
import kotlin.jvm.internal.Lambda

/**
 * The arity 2 given to Lambda matches the two parameters of invoke.
 */
internal class TransitionToIntLambda(private val stateBuilder: StateMachine.GraphBuilder<MachineSpec.State2, MachineSpec.Event, MachineSpec.ResultState>.StateDefinitionBuilder<MachineSpec.State2.ChildState>) : Lambda<StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState>>(2), Function2<MachineSpec.State2.ChildState, MachineSpec.Event.EventPayload, StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState>> {

    /**
     * Forwards unchanged to intTransition, so calling the object and calling the method agree.
     */
    public override fun invoke(state: MachineSpec.State2.ChildState, payload: MachineSpec.Event.EventPayload) = intTransition(state,
        payload)

    // Stays in the current state and emits an IntTransition side effect carrying the payload's data.
    public fun intTransition(state: MachineSpec.State2.ChildState, payload: MachineSpec.Event.EventPayload): StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState> {
        stateBuilder.run {
            // Because run is inline, this return exits intTransition itself and hands back the
            // builder-made TransitionTo.
            return state.dontTransition(MachineSpec.ResultState.IntTransition(payload.data()))
        }
    }
}
