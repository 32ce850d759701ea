@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.config2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved frame for suspendStop: label records where it paused, and result holds the value it
 * resumes with.
 */
internal class ContinuationState(
    private val owner: StepController,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks a resumed call so the owner continues from its saved state.
        label = label or Int.MIN_VALUE
        return owner.suspendStop(this)
    }
}
