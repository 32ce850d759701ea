/*
 * Routes each camera event collected from a flow to the coordinator's current detector, turning
 * EXIF data, focal length and exposure lock events into setCallback, setThreshold and setFlag
 * calls.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.detector.FrameProcessor
import com.jallelor.sdk.events.CameraEvent
import com.jallelor.sdk.events.CameraEvent.ExifDataEvent
import com.jallelor.sdk.events.CameraEvent.ExposureLockEvent
import com.jallelor.sdk.events.CameraEvent.FocalLengthEvent
import kotlinx.coroutines.flow.FlowCollector

/** Dispatches a [CameraEvent] to the detector. */
internal class ClassEmitCollector(private val source: DetectionCoordinator) :
    FlowCollector<CameraEvent> {
    override suspend fun emit(value: CameraEvent) {
        val detector: FrameProcessor? = source.detector
        // A null detector drops the event, and event types not matched below also pass through
        // with no effect.
        detector?.apply {
            when (value) {
                is ExifDataEvent   -> setCallback(ExifDataEvent.dispatch(value))
                is FocalLengthEvent -> setThreshold(FocalLengthEvent.dispatch(value))
                is ExposureLockEvent -> setFlag(ExposureLockEvent.dispatch(value) as Boolean)
            }
        }
    }
}
