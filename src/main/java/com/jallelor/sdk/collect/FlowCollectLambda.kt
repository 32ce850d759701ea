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
