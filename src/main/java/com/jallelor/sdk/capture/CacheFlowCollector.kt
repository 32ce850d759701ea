package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

class CacheFlowCollector(
    private val cache: SensorSampler,
) : FlowCollector<ShortKey> {
    /**
     * Each value the flow emits is passed to recordSample, one call per value.
     */
    override suspend fun emit(value: ShortKey) {
        cache.recordSample(value)
    }
}
