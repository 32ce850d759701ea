/*
 * Implements a three-argument suspend function taking Unit, a Size and a continuation. Both data
 * arguments are ignored, and invoking it never suspends: it completes with Unit straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.jallelor.sdk.capture

import android.util.Size
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

// Suspend lambda over a Unit and a Size; each call runs a fresh instance that completes with Unit.
internal class ElseSuspendLambda(completion: Continuation<*>?) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<Unit, Size, Continuation<Unit>, Any?> {

    override fun invoke(unit: Unit, size: Size, continuation: Continuation<Unit>): Any? {
        return collectAndLaunch(unit, size, continuation)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here; a success value is discarded and Unit is returned.
        result.getOrThrow()
        return Unit
    }

    private fun collectAndLaunch(unit: Unit, size: Size, continuation: Continuation<Unit>): Any? {
        return startWithTimestamp(continuation)
    }

    private fun startWithTimestamp(continuation: Continuation<Unit>): Any? {
        // The new instance gets the caller's continuation as its completion, but invokeSuspend is
        // called directly, so Unit comes back synchronously without resuming that continuation.
        return ElseSuspendLambda(continuation).invokeSuspend(Result.success(Unit))
    }

}
