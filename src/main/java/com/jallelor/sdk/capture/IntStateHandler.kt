/*
 * Handles a TriggerCode event while the machine sits in IntInput: the state stays unchanged and a
 * ResultInput side effect wrapping the event is emitted.
 */
package com.jallelor.sdk.capture

import com.tinder.StateMachine

internal class IntStateHandler(
  private val stateBuilder: StateMachine.GraphBuilder<MachineSpec.State2, MachineSpec.Event, MachineSpec.ResultState>.StateDefinitionBuilder<MachineSpec.State2.IntInput>,
) : (MachineSpec.State2.IntInput, MachineSpec.Event.TriggerCode) -> StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState> {
  override fun invoke(
    intInput: MachineSpec.State2.IntInput,
    triggerCode: MachineSpec.Event.TriggerCode,
  ): StateMachine.Graph.State.TransitionTo<MachineSpec.State2, MachineSpec.ResultState> {
    // dontTransition is a member extension of the builder, so it only resolves inside this with
    // scope.
    return with(stateBuilder) { intInput.dontTransition(MachineSpec.ResultState.ResultInput(triggerCode)) }
  }
}
