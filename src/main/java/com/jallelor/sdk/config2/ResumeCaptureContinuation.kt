/*
 * Keeps the suspended state of the owner's runGuarded call and re-enters it on resumption, with
 * the suppression allowing access to Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.config2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeCaptureContinuation(
    private val owner: SerializedFlowCollector,
    cont: Continuation<Any?>?,
) : ContinuationImpl(cont) {

    @JvmField var label: Int = 0
    @JvmField var element: Any? = null
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner that this call is a resumption.
        label = label or Int.MIN_VALUE
        // The owner reads the saved fields and result back from this continuation.
        return owner.runGuarded(null, this)
    }
}
