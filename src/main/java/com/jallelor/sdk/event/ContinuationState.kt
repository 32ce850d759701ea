/*
 * Keeps the suspended progress of a coroutine run by SecureStateMachine, meaning its last resume
 * result, a step label and two saved locals, and sends each resumption back into
 * SecureStateMachine.dispatch.
 */
package com.jallelor.sdk.event

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationState(private val owner: SecureStateMachine, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var l0: Any? = null
    var l1: Any? = null
    /**
     * Stores the incoming result before dispatching, so it is already on this object when dispatch
     * runs.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the state machine.
        label = label or Integer.MIN_VALUE
        return SecureStateMachine.dispatch(
            arrayOf<Any?>(owner, null, null, this), -192502137, 192502138, System.identityHashCode(owner)
        )
    }
}
