package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.codec.CodecSelector
import com.jallelor.sdk.codec.FrameSession
import com.jallelor.sdk.events.PreviewState
import kotlinx.coroutines.flow.FlowCollector

class CaptureSession {

    /**
     * Handles preview state updates: an active preview is passed on together with
     * the current codec state and frame session, if both are available.
     */
    private class StateCollector(
        private val source: CaptureSession,
    ) : FlowCollector<PreviewState> {
        override suspend fun emit(value: PreviewState) {
            // Every state other than Active is ignored.
            when (value) {
                is PreviewState.Active -> {
                    // A missing codec state or frame session drops this Active update with no
                    // retry, so only a later Active emission gets through.
                    val codecState: CodecSelector = source.stateFlow.value ?: return
                    val currentSession: FrameSession = source.frameSession ?: return
                    source.handleActive(value, codecState, currentSession)
                }
            }
        }
    }

    private class CombineFrames {
        suspend operator fun invoke(camera: CameraState2, codec: CodecSelector) {
            // Intentionally does nothing.
        }
    }
}
