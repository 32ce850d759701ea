package com.jallelor.sdk.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambda(
    private val source: CaptureController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The controller's flow is wrapped into a Flow<Boolean> and collected into the controller
        val states: Flow<Boolean> = MappedBooleanFlow(source.frameFlow() as Flow<*>)
        // Collection suspends the caller until the mapped flow completes or the coroutine is
        // cancelled; each Boolean goes to the controller.
        states.collect(BooleanCollector(source))
    }
}
