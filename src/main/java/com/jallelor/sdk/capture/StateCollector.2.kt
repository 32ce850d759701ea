package com.jallelor.sdk.capture

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.CameraEvent2
import com.jallelor.sdk.events.CameraState2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes camera events from a flow to the camera session; only the four listed event types act,
 * and every other event is ignored.
 */
internal class StateCollector(private val camera: CameraSession): FlowCollector<CameraEvent2> {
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
