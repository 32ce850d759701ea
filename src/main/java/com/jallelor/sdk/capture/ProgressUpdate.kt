/*
 * Runs one progress report as a coroutine body. It resolves the ring's colour, works out the
 * fraction done, refreshes the target's sizes, then sends a TriggerCode event to the session's
 * state machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.capture

import androidx.core.content.ContextCompat
import com.jallelor.sdk.progress.ProgressRing
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched for each progress report; its base class is internal to the standard library.
internal class ProgressUpdate(
    private val session: MachineSpec,
    private val view: ProgressRing?,
    private val progress: Int,
    private val timestamp: Int,
    completion: Continuation<ProgressUpdate>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // view must be non-null here; color() is looked up as a colour resource against the
        // session context.
        val argb = ContextCompat.getColor(
            session.context(),
            view!!.color()
        )
        // Float division of the next step over stepCount, e.g. progress 4 with 10 steps gives 0.5.
        val p = (progress + 1).toFloat() / session.target().stepCount()
        session.target().update(session.sizeA().value(), session.sizeB().value())
        val stateMachine = session.machine()
        // The last argument turns true once progress reaches 80% of max, e.g. from 80 when max is
        // 100.
        stateMachine.transition(MachineSpec.Event.TriggerCode(argb, p, timestamp.toLong(), progress.toDouble() >= session.target().max() * 0.8))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProgressUpdate(session, view, progress, timestamp, completion as Continuation<ProgressUpdate>?)

    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)

    /**
     * Builds a fresh copy bound to the continuation and runs its body at once.
     */
    private fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (create(scope, continuation) as ProgressUpdate).invokeSuspend(Result.success(Unit))
}
