package com.jallelor.sdk.capture

import com.jallelor.sdk.codec.EncodedFrame
import kotlinx.coroutines.flow.FlowCollector
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.CameraEvent2
import com.jallelor.sdk.events.CameraState2

/**
 * Internal collector for the combiner's state management.
 * Receives an already-encoded [EncodedFrame] and manages the pending
 * frame state across frames.
 */
internal class StateCollector(private val outer: CaptureSession) : FlowCollector<EncodedFrame> {

    override suspend fun emit(value: EncodedFrame) {
        collectState(value)
    }

    private suspend fun collectState(frame: EncodedFrame) {
        // A partial frame is held back and joined with the next one
        if (frame.isPartial) {
            outer.pushFrame(frame)
            return
        }
        val haveFrame = outer.lastFrame
        val lastHeld: HeldFrameData? = outer.pending.peek()

        // Counts frames while the head entry is not ready; the last one is flagged
        var isLast = false
        if (lastHeld != null && !lastHeld.isReady) {
            outer.frameCount = outer.frameCount + 1
            // The flag is set only on the frame that brings the count exactly to
            // expectedImageCount.
            isLast = outer.frameCount == outer.expectedImageCount
        }

        // With no stored partial frame, this frame's bytes are written unchanged.
        if (haveFrame == null) {
            outer.writeFrame(frame.bytes, isLast)
            return
        }
        // A stored partial frame is prefixed to this one, so the two are written as a single
        // payload instead of separately.
        val combined = outer.concatBytes(haveFrame.bytes, frame.bytes)
        outer.writeFrame(combined, isLast)
        // Clears the stored frame so the next complete frame is not joined with it again.
        outer.pushFrame(null)
    }
}

/**
 * Routes camera events from a flow to the camera session; only the four listed event types act,
 * and every other event is ignored.
 */
internal class CameraEventCollector(private val camera: CameraSession): FlowCollector<CameraEvent2> {
    override suspend fun emit(value: CameraEvent2) {
        when (value) {
            is CameraEvent2.SetExposureLocked -> camera.cameraController.setExposureLocked(value.locked)
            is CameraEvent2.Ready -> camera.cameraController.showReady()
            is CameraEvent2.Idle -> camera.cameraController.showIdle()
            is CameraEvent2.LightingModelError -> camera.breakEvents.emit(
                CameraState2.ErrorState(
                    CameraException(
                        camera.context,
                        value.cause
                    )
                )
            )

            else -> {}
        }
    }
}
