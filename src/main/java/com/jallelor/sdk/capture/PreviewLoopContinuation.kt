/*
 * Resumes a suspended SessionStateCollector.emit call: invokeSuspend stores the outcome in result
 * and calls emit again with a null value and this object, so emit can pick up result and label.
 */
package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
class PreviewLoopContinuation(
    private val owner: SessionStateCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // Re-enters the collector's suspended emit, resuming with this continuation.
        val emit = SessionStateCollector::emit as (SessionStateCollector, Any?, Continuation<Any?>) -> Any?
        return emit(owner, null, this)
    }

}
