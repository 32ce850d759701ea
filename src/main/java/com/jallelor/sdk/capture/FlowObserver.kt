@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.capture

import com.jallelor.sdk.session.SessionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda run as a state machine: label 0 starts the work, label 1 resumes after the flow
 * collection has suspended.
 */
internal class FlowObserver : SuspendLambda, Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, frame: Continuation<in Unit>): Any? {
        return (create(scope, frame) as FlowObserver).invokeSuspend(Result.success(Unit))
    }

    constructor(session: SessionState, owner: MachineSpec, completion: Continuation<in FlowObserver>?) : super(2, completion as Continuation<Any?>?) {
        this.session = session
        this.owner = owner
    }

    /**
     * Each invocation gets a fresh instance, so the scope and label of one run never leak into
     * another.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuationImpl = FlowObserver(session, owner, completion as Continuation<in FlowObserver>)
        continuationImpl.capturedScope = value
        return continuationImpl
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Any label other than 0 or 1 means resume was called without invoke having started this
        // lambda.
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the collection has finished; a failure from it is rethrown here, otherwise
            // the lambda completes with Unit.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val scope = capturedScope as CoroutineScope
            // The error flow is wired to the event handler only when the scan config allows
            // dispatch; texture collection runs either way.
            if (session.scanConfig.dispatch()) {
                val optic = MachineSpec.getErrorFlow(owner)
                optic.applyConfig(session.scanConfig, EmitEventHandler(owner))
            }
            val flow = MachineSpec.getTextureSharedFlow(owner) as Flow<Any?>
            val collector = FlowEventCollector(owner, scope) as FlowCollector<Any?>
            // Label is set before starting collect so that a suspended collect resumes into the
            // label 1 branch.
            this.label = 1
            // Runs the suspending collect with this lambda as its continuation
            val collect: suspend FlowCollector<Any?>.() -> Unit = flow::collect
            // If collect finishes without suspending, the lambda returns Unit at once instead of
            // COROUTINE_SUSPENDED.
            if (collect.startCoroutineUninterceptedOrReturn(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }


    private val session: SessionState

    private val owner: MachineSpec

    private var capturedScope: Any? = null

    private var label: Int = 0
}
