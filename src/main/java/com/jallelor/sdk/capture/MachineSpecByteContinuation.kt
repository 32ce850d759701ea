@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the saved locals and label for a suspended MachineSpec.startCapture call.
 */
internal class MachineSpecByteContinuation : ContinuationImpl {
    private val owner: MachineSpec

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    constructor(owner: MachineSpec, completion: Continuation<in MachineSpecByteContinuation>?) : super(completion as Continuation<Any?>?) {
        this.owner = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resume, so startCapture reuses this object and continues
        // from the saved label.
        label = label or Int.MIN_VALUE
        return MachineSpec.startCapture(this.owner, null, this)
    }


}
