/*
 * Holds the suspended state of CaptureSessionCollector.collectFlow: one spilled slot, a label and
 * the last resume result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ElseNewContinuation(private val outer: CaptureSessionCollector, continuation: Continuation<Any?>?)
    : ContinuationImpl(continuation) {
    internal var `L$0`: Any? = null
    internal var label: Int = 0
    internal var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag as resumed so the suspending function reuses this continuation
        label = label or Int.MIN_VALUE
        // Resuming re-enters collectFlow with this continuation, so the outer collector picks up
        // at the recorded label.
        return outer.collectFlow(null, this)
    }

}
