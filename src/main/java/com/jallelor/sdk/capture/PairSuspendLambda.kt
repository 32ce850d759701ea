/*
 * Holds two suspend functions that build pairs: PairSuspendLambda turns a numeric delay and a flag
 * into a Pair, and StatePairLambda pairs a session state with a camera state. PairSuspendLambda's
 * invoke builds a new instance that carries the arguments and runs its body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.capture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.session.SessionState

// Combines the latest delay value and its enabled flag into a single pair.
@Suppress("UNCHECKED_CAST")
internal class PairSuspendLambda(continuation: Continuation<in PairSuspendLambda>?) :
    SuspendLambda(3, continuation as Continuation<Any?>?), Function3<Any?, Any?, Any?, Any?> {
    private var enabled: Boolean = false
    private var delay: Long = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any Number is accepted and widened, so an Int 500 becomes 500L; an argument that is not
        // a Number throws ClassCastException.
        val delay = (p1 as Number).toLong()
        val enabled = p2 as Boolean
        // Each call gets its own instance, so separate calls do not overwrite each other's delay
        // and enabled fields.
        val lambda = PairSuspendLambda(p3 as Continuation<in PairSuspendLambda>?)
        lambda.delay = delay
        lambda.enabled = enabled
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here; invoke itself only passes success.
        result.getOrThrow()
        return Pair(delay, enabled)
    }
}

internal class StatePairLambda : suspend (SessionState, CameraState2) -> Pair<SessionState, CameraState2> {
    override suspend fun invoke(sessionState: SessionState, cameraState: CameraState2): Pair<SessionState, CameraState2> = sessionState to cameraState
}
