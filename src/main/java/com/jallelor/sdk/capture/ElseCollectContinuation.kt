/*
 * Holds the suspended state of CaptureSession.collectInternal: slots for spilled values, a label
 * and the last resume result. Each resumption records its result and re-enters collectInternal
 * with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ElseCollectContinuation(private val scope: CaptureSession, continuation: Continuation<ElseCollectContinuation>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    internal var element: Any? = null
    internal var `L$0`: Any? = null
    internal var `L$1`: Any? = null
    internal var label: Int = 0
    internal var result: Result<Any?> = Result.success(null)
    internal var isFirst: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag as resumed so the suspending function reuses this continuation
        label = label or Int.MIN_VALUE
        // Whatever collectInternal returns, including a suspension marker, goes back to whoever
        // resumed this continuation.
        return scope.collectInternal(null, false, this)
    }

}
