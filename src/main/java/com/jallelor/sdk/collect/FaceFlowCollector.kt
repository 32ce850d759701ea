/*
 * Turns each face-detection state from a flow into session events on the main thread. A rect
 * snapshot becomes a debug overlay event, a signal marker a face-found vibration, and a completed
 * flag a finished-liveness status plus a completion vibration.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.config.CameraHolder
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.DebugOverlayRects
import com.jallelor.sdk.events.FaceEvent
import com.jallelor.sdk.utils.AssuranceFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FaceFlowCollector(
    private val scope: CoroutineScope,
    private val session: FaceSession,
) : FlowCollector<FaceEvent.State> {

    /**
     * The flow calls this once per state, in order, and it suspends until the main-thread handling
     * ends, so the upstream waits for each state.
     */
    override suspend fun emit(value: FaceEvent.State) {
        scope.collectFaceState(value)
    }

    /**
     * The receiver is the constructor's scope, but withContext runs in the calling coroutine, so
     * the receiver reaches only AssuranceFormatter.
     */
    private suspend fun CoroutineScope.collectFaceState(state: FaceEvent.State) {
        AssuranceFormatter.format(this)
        withContext(Dispatchers.Main) {
            when (state) {
                is FaceEvent.State.RectSnapshot -> {
                    session.emitEvent(
                        Animations.Animation2.DebugOverlay(
                            DebugOverlayRects(
                                state.firstRect(), state.secondRect(), state.thirdRect(), state.fourthRect()
                            )
                        )
                    )
                }

                is FaceEvent.State.SignalMarker -> {
                    session.emitEvent(
                        Animations.Value2.Vibrate(CameraHolder.VibrateEvent.FACE_FOUND)
                    )
                }

                is FaceEvent.State.FlagSignal -> {
                    // The status is set before the COMPLETED vibration is emitted, and a flag that
                    // is not complete emits nothing.
                    if (state.isComplete()) {
                        session.updateStatus(FaceSession.Status.LIVENESS_FINISH)
                        session.emitEvent(
                            Animations.Value2.Vibrate(CameraHolder.VibrateEvent.COMPLETED)
                        )
                    }
                }
            }
        }
    }
}
