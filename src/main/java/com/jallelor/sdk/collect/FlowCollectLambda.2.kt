package com.jallelor.sdk.collect

import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the source; each collectFlow call builds its own collector around it.
 */
internal class FlowCollectLambda(private val flowSource: FrameState) {
    // Forwards every event of the source's flow to a collector bound to the given scope.
    suspend fun collectFlow(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flowSource.eventFlow().collect(StateFlowCollector(scope, flowSource))
    }
}
