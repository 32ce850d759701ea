package com.jallelor.sdk.capture

import com.jallelor.sdk.events.CameraSettings2
import com.jallelor.sdk.utils.OrientationFactory
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationCollector(
    private var controller: FrameCapture,
) : FlowCollector<Int> {
    override suspend fun emit(newValue: Int) {
        val o = OrientationFactory.create(newValue, controller.camera().sensorOrientation)
        // Stored before the event is emitted, so anything reacting to CameraSettings2 reads the
        // new orientation.
        controller.setOrientation(o)
        controller.eventFlow.emit(CameraSettings2(controller.camera().lensFacing, o.rotation))
    }
}
