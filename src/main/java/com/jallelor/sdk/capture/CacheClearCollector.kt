package com.jallelor.sdk.capture

import kotlinx.coroutines.sync.withLock

internal class CacheClearCollector(
    private val cache: SensorSampler,
) {
    /**
     * Both buffers are cleared under readLock before collection starts. The call then suspends for
     * as long as readSampleFlow keeps emitting.
     */
    suspend fun clearAndCollect() {
        cache.readLock.withLock {
            cache.readPending.clear()
            cache.readSamples.clear()
        }
        cache.readSampleFlow.collect(CacheFlowCollector(cache))
    }
}
