/*
 * In the IntInput state, handles an event payload without changing state and carries the payload's
 * value out as a TriggerPayload side effect.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.capture.MachineSpec.Event
import com.jallelor.sdk.capture.MachineSpec.ResultState
import com.jallelor.sdk.capture.MachineSpec.State
import com.tinder.StateMachine

internal class IfDontTransitionHandler(
    private val stateBuilder: StateMachine.GraphBuilder<State, Event, ResultState>.StateDefinitionBuilder<State.IntInput>
) : (State.IntInput, Event.EventPayload) -> StateMachine.Graph.State.TransitionTo<State, ResultState> {

    override fun invoke(state: State.IntInput, payload: Event.EventPayload): StateMachine.Graph.State.TransitionTo<State, ResultState> =
        onState(state, payload)

    private fun onState(
        state: State.IntInput,
        payload: Event.EventPayload
    ): StateMachine.Graph.State.TransitionTo<State, ResultState> {
        // `dontTransition` is a member of the state definition builder, so it needs `with`; the
        // machine stays in this same IntInput state.
        return with(stateBuilder) { state.dontTransition(ResultState.TriggerPayload(payload.value)) }
    }
}
