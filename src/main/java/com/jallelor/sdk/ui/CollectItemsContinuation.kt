/*
 * Holds resumable state for suspending collectItems calls on a SessionActivity; suppressing
 * visibility checks lets it extend the internal ContinuationImpl class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CollectItemsContinuation(

    private val source: SessionActivity,
    completion: Continuation<Any?>?

) : ContinuationImpl(completion) {

    var l0: Any? = null
    var l1: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the label's sign bit on each resume, then re-enters collectItems with this
        // continuation.
        label = label or Int.MIN_VALUE
        return collectItems(source, null, this)
    }

}
