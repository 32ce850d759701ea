package com.jallelor.sdk.collect

import kotlinx.coroutines.CoroutineScope

internal class CollectAction(private val source: FlowSource) {
    // Collects the source's flow into a collector bound to the same source; the scope is not used.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the flow completes or fails; errors propagate out of invoke.
        source.createFlow().collect(ValueFlowCollector(source))
    }
}
