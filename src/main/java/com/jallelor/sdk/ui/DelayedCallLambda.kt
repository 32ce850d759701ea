/*
 * Runs as a two-argument coroutine lambda: invoke builds a fresh copy through create, then runs
 * invokeSuspend once, which forwards receiver and amount to SessionActivity.setProgress without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the stored amount to the session screen once it runs.
internal class DelayedCallLambda(
    private val receiver: SessionActivity,
    private val amount: Float,
    c: Continuation<Any?>?
) : SuspendLambda(2, c), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, c: Continuation<Unit>): Any? =
        (create(scope, c) as DelayedCallLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, c: Continuation<*>): Continuation<Unit> =
        DelayedCallLambda(receiver, amount, c as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure that is passed in, so setProgress is skipped in that case.
        result.getOrThrow()
        SessionActivity.setProgress(receiver, amount)
        // Returning Unit rather than a suspension marker completes the coroutine right away.
        return Unit
    }
}
