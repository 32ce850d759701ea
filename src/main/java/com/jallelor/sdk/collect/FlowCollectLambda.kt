package com.jallelor.sdk.collect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FlowCollectLambda(
    private val host: FaceSession,
) {
    suspend fun collect(scope: CoroutineScope) {
        val flow = statusFlow(host)
        // Consecutive values that the predicate judges equivalent are dropped before reaching the
        // collector.
        flow.distinctUntilChanged(IdentityPairPredicate).collect(ValueCollector(scope, host))
    }
}

/**
 * Holds only the source; each collectFlow call builds its own collector around it.
 */
internal class StateFlowCollectLambda(private val flowSource: FrameState) {
    // Forwards every event of the source's flow to a collector bound to the given scope.
    suspend fun collectFlow(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flowSource.eventFlow().collect(StateFlowCollector(scope, flowSource))
    }
}
