/*
 * Each resume stores the incoming result, sets the highest bit of label, and re-enters resumeStep
 * with this object as its continuation, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes MachineSpec.resumeStep; its base class is internal to the standard library.
internal class StepContinuation(
    private val session: MachineSpec,
    completion: Continuation<StepContinuation>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var L0: Any? = null
    var L1: Any? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR keeps any bits already in label across repeated resumes.
        label = label or 0x80000000.toInt()
        return session.resumeStep(null, this)
    }
}

private suspend fun MachineSpec.continueStep(): Any? = suspendStep()
