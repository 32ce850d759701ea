/*
 * Listens to the machine's transitions and, for valid ones, starts a coroutine that handles the
 * transition's side effect. Invalid transitions do nothing.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.capture.MachineSpec.Event
import com.jallelor.sdk.capture.MachineSpec.ResultState
import com.jallelor.sdk.capture.MachineSpec.State
import com.jallelor.sdk.utils.AssuranceFormatter
import com.tinder.StateMachine
import java.util.Objects
import kotlinx.coroutines.launch

internal class TransitionEventHandler(
    private val graphBuilder: StateMachine.GraphBuilder<State, Event, ResultState>,
    private val scope: MachineSpec
) : (StateMachine.Transition<State, Event, ResultState>) -> Unit {

    override fun invoke(transition: StateMachine.Transition<State, Event, ResultState>) = onTransition(transition)

    private fun onTransition(transition: StateMachine.Transition<State, Event, ResultState>) {
        handleValidTransition(transition)
    }

    private fun handleValidTransition(transition: StateMachine.Transition<State, Event, ResultState>) {
        // The library reports an Invalid transition when the current state has no handler for the
        // event; those are dropped here.
        val validTransition = transition as? StateMachine.Transition.Valid<State, Event, ResultState> ?: return
        // Null when the handler gave no side effect; it is passed on unchanged.
        val resultState = validTransition.sideEffect
        val tag = AssuranceFormatter.describe(graphBuilder)
        Objects.toString(validTransition.toState)
        Objects.toString(resultState)
        // The work runs in a new coroutine on the machine's dispatcher, so this listener returns
        // before it finishes.
        scope.launch(scope.dispatcher, block = StateMachineLambda(resultState, scope))
    }
}
