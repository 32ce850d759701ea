/*
 * Runs a single emit of false into the holder's stateFlow as a hand-built two-state coroutine:
 * invoke gets a new instance from create and starts invokeSuspend, which emits with itself as the
 * continuation and, if the emit suspends, is resumed at label 1 to check the outcome. The
 * suppressions let it call internal Result members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/** Suspend block that emits `false` to the holder's state flow. */
internal class EmitFalseLambda(private val holder: SessionActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 = not started, 1 = resumed after the emit suspended
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                val emit: suspend (Boolean) -> Unit = holder.stateFlow::emit
                // Set before emitting so that a resume lands in branch 1 instead of emitting a
                // second time.
                label = 1
                // Emit with this lambda as the continuation so a suspension resumes here.
                if ((emit as (Boolean, Continuation<Unit>) -> Any?)(false, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> Result<Any?>(result).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The scope argument is ignored, so each call gets a fresh instance that starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return EmitFalseLambda(holder, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val c = create(p1, p2)
        // Returns COROUTINE_SUSPENDED or Unit straight to the caller.
        return (c as EmitFalseLambda).invokeSuspend(Unit)
    }
}
