package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.State2
import com.jallelor.sdk.events.CameraState2
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects camera states and moves the owner's state machine to the failed state on a camera error.
 */
internal class CameraCollector(
    private val scope: CoroutineScope,
    private val owner: SessionController2,
) : FlowCollector<CameraState2> {

    /**
     * Each camera state is handled inline in the collecting coroutine, so the failed transition
     * finishes before the next state arrives.
     */
    override suspend fun emit(value: CameraState2) {
        handleCameraEvent(value)
    }

    private suspend fun handleCameraEvent(event: CameraState2) {
        // The tag and message are built but not logged.
        val tag = AssuranceFormatter.tagOf(scope)
        val message = "Received: camera " + event

        when (event) {
            is CameraState2.ErrorState -> {
                // Only an error state reaches the state machine, and it carries the camera's own
                // exception. Every other camera state is ignored here.
                owner.stateMachine.transition(State2.Failed(event.exception))
            }
            else -> {
                // Other camera states are not handled in the state machine
            }
        }
    }
}
