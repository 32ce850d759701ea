package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CacheDelayContinuation(
    private val cache: SensorSampler,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    @JvmField var delay: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed so loadFeatures picks up its saved state.
        label = label or Int.MIN_VALUE
        // Resuming re-enters loadFeatures with this object as its continuation. The fields above
        // carry state across the suspension.
        return cache.loadFeatures(0L, this)
    }
}
