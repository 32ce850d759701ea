/*
 * Adapts orientation flows for camera capture: rotation values become resolved orientations that
 * are stored on the controller and announced as settings events, nullable orientations are
 * filtered before forwarding, and a preview's orientation state is piped into a sink.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.CameraSettings2
import com.jallelor.sdk.utils.OrientationResolver
import kotlinx.coroutines.flow.FlowCollector
import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.StateFlow

internal class RotationCollector(
    private var controller: FrameCapture,
) : FlowCollector<Int> {
    override suspend fun emit(newValue: Int) {
        val o = OrientationResolver.create(newValue, controller.camera().sensorOrientation)
        // The orientation is stored before the settings event is emitted, so the controller
        // already holds it when that event goes out.
        controller.setOrientation(o)
        controller.eventFlow.emit(CameraSettings2(controller.camera().lensFacing, o.rotation))
    }
}

class OrientationCollector(private val collector: FlowCollector<Orientation>): FlowCollector<Orientation?> {
    // Passes on only known orientations that are not portrait.
    override suspend fun emit(value: Orientation?) {
        if (value != null && !value.isPortrait()) {
            collector.emit(value)
        }
    }
}

internal class OrientationStateCollector(
    private val orientations: StateFlow<Orientation>,
    private val owner: CameraPreview
) {

    suspend fun collectOrientations() {
        OrientationFlow(orientations).collect(OrientationSink(owner))
    }
}
