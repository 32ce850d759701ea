/*
 * Feeds each FrameState emitted on a shared flow into a CaptureSession2. Every emission refreshes
 * the session's level and remaining count, then either applies the state or conditionally updates
 * it.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CollectLambda(
    private val flow: MutableSharedFlow<FrameState>,
    private val session: CaptureSession2,
    private val isPausingOnInterrupt: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flowCollector = StateCollector(session, isPausingOnInterrupt)
        // Collecting a shared flow never completes normally, so invoke returns only when its
        // coroutine is cancelled.
        flow.collect(flowCollector)
    }

    class StateCollector(
        private val session: CaptureSession2,
        private val isPausingOnInterrupt: Boolean
    ) : FlowCollector<FrameState> {
        override suspend fun emit(newState: FrameState) {
            session.currentLevel = newState.level
            // Refreshed on every emission before branching; for example, total 10 and used 3 give
            // remaining 7.
            session.remaining.set(session.total.get() - session.used)

            // Once the required count is reached, only update while the deadline is still
            // pending and pausing on interrupt is enabled.
            val shouldUpdate = session.currentCount != session.requiredCount ||
                (newState.count >= session.requiredCount &&
                    session.deadlineNanos >= System.nanoTime() &&
                    isPausingOnInterrupt)

            // Status 1 always goes to applyState whatever the count or deadline, so shouldUpdate
            // only gates other statuses.
            if (newState.status == 1) {
                session.applyState(newState, isPausingOnInterrupt)
            } else if (shouldUpdate) {
                session.updateState(newState)
            }
        }
    }
}
