/*
 * Passes each collected camera frame to the controller's current feature tracker.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraFrame
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCollector(private val controller: CaptureController): FlowCollector<CameraFrame> {
    override suspend fun emit(value: CameraFrame) {
        // The tracker is read anew for every frame, and while it is null the frame is dropped.
        controller.featureTracker?.handleFrame(value) ?: return
    }
}
