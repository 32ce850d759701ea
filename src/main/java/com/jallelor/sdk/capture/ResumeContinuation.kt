/*
 * Resumes a suspended runPreview call by storing its outcome, setting the label's high bit and
 * calling runPreview again with this object; the suppression lets it read Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    private val controller: CameraPreview,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value can be a failure wrapper rather than a plain result.
        this.result = result.value
        // Flag the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        // Any return value, including the suspension marker, goes straight back to the resuming
        // caller.
        return controller.runPreview(null, null, null, this)
    }
}
