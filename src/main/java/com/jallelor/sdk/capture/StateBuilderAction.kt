/*
 * Sets up how the ChildState state reacts to three event types. IntEvent and EventPayload are
 * handed to lambda objects built from the same builder. TriggerKey moves to IntInput with an
 * EnterIntInput side effect, but only when the check passes or the readiness source says it is
 * ready.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.errors.ConditionChecker
import com.tinder.StateMachine

internal class StateBuilderAction(private val `$host`: MachineSpec) : Function1<StateMachine.GraphBuilder<MachineSpec.State2, MachineSpec.Event, MachineSpec.ResultState>.StateDefinitionBuilder<MachineSpec.State2.ChildState>, Unit> {
  override fun invoke(builder: StateMachine.GraphBuilder<MachineSpec.State2, MachineSpec.Event, MachineSpec.ResultState>.StateDefinitionBuilder<MachineSpec.State2.ChildState>) {
    builder.on(StateMachine.Matcher.any(MachineSpec.Event.IntEvent::class.java), TransitionToDoLambda(builder))
    builder.on(StateMachine.Matcher.any(MachineSpec.Event.EventPayload::class.java), TransitionToIntLambda(builder))
    builder.on(StateMachine.Matcher.any(MachineSpec.Event.TriggerKey::class.java)) { triggerKey: MachineSpec.Event.TriggerKey ->
        val newState = this
        with(builder) {
          // Stay put unless the condition holds or the readiness source reports ready
          if (!ConditionChecker.check(MachineSpec.conditionOf(`$host`))) {
            // A null readiness source fails this test just like one reporting not ready, so the
            // state stays unchanged.
            if (MachineSpec.readinessOf(`$host`)?.isReady() != true) {
              return@on newState.dontTransition()
            }
          }
          newState.transitionTo(MachineSpec.State2.IntInput, MachineSpec.ResultState.EnterIntInput)
        }
      }
  }
}
