/*
 * Resumes BooleanFlowCollector.emit after a suspension: it stores the resumed result, marks label,
 * and calls emit again with itself as the continuation.
 */
package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectorContinuation(
    private val outer: BooleanFlowCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation as kotlin.coroutines.Continuation<Any?>?) {
    internal var result: Result<Any?> = Result.success(null)
    internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001
        // and its low bits stay as they were.
        this@CollectorContinuation.label = this@CollectorContinuation.label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
