/*
 * Wraps one stored machine result as a suspend function of CoroutineScope, so it can run as
 * coroutine work; invoke converts the result and hands it to one handler on the machine.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.CoroutineScope

// Forwards a single state machine result to the matching handler; a null or unknown result does nothing.
internal class StateMachineLambda(
    private val input: MachineSpec.ResultState?,
    private val machine: MachineSpec
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call dispatches the same stored input again, so invoking twice calls the handler twice.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Subtypes are tested in the listed order and the first match wins.
        when (val s = input ?: return) {
            is MachineSpec.ResultState.IntTransition -> machine.handleCameraFrame(s.toCameraFrame())
            is MachineSpec.ResultState.ResultFrame -> machine.handleResultFrame(s.toCameraFrame())
            is MachineSpec.ResultState.DoTransition -> machine.handleFrameRef(s.toFrameRef())
            is MachineSpec.ResultState.DefaultResult -> machine.handleDefault()
            is MachineSpec.ResultState.ResultInput -> machine.handleTrigger(s.toTriggerCode())
            else -> {}
        }
    }
}
