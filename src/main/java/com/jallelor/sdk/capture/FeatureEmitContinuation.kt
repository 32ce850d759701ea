/*
 * Resumes FrameCapture.emitFeature after it suspends: stores the delivered result, then re-enters
 * that call with a null feature and this continuation.
 */
package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class FeatureEmitContinuation(private val session: FrameCapture, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * Holds a successful null until the first resume stores the delivered result.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed for the state machine in FrameCapture.
        label = label or Int.MIN_VALUE
        return session.emitFeature(null, this)
    }
}
