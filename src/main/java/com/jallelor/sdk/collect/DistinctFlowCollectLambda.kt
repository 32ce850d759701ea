package com.jallelor.sdk.collect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DistinctFlowCollectLambda(private val source: FrameState) {

    /**
     * Suspends until frameFlow completes or the calling coroutine is cancelled, since collect runs
     * in the caller's coroutine.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Skip consecutive equivalent frames before handing them to the collector
        source.frameFlow
            .distinctUntilChanged(FrameIdentityComparator)
            .collect(MainThreadCollector(scope, source))
    }
}
