/*
 * Handles a camera session break: when a frame is present, it ends the pause, restarts the camera
 * and emits that frame on the error flow. When no frame is present, it emits an error-state event
 * instead.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.CameraEvent
import com.jallelor.sdk.utils.CameraMessage

/**
 * Camera session break handler.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class SessionBreakHandler(
    private val cameraBreak: CameraFrame?,
    private val session: CameraSession) {

    suspend operator fun invoke() {
        if (cameraBreak != null) {
            // The resources are updated here, before the restart message is built from them.
            session.resources.endPause()
            session.resources.recordFrame()

            session.frameSink.restartCamera(CameraMessage(session.resources))

            session.errorFlow.emit(cameraBreak)
        } else {
            // No frame to pass on: report a camera error instead
            session.breakEvents.emit(CameraEvent.ErrorState(
                CameraException(session.context, "Frame not available, perhaps corrupt")))
        }
    }
}
