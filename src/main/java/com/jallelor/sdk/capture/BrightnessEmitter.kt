/*
 * Feeds a camera session its frame size and then the sensor's focal length through two suspending
 * emits in one call.
 */
package com.jallelor.sdk.capture

import android.util.Size
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.events.FocalLengthEvent
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope

internal class BrightnessEmitter(
    private val host: CameraSession,
    private val size: Size,
    private val sensor: CameraState2,
) {
    // Publishes the frame size, then the sensor's focal length, to the session's flows.
    suspend fun run(scope: CoroutineScope) {
        AssuranceFormatter.nameOf(scope)
        CameraSession.getCameraState(host).emit(size)
        // Read after the size emit, so a throw here leaves the size published without a
        // focal-length event.
        val fl: Float = sensor.focalLength()
        CameraSession.getClassEvents(host).emit(FocalLengthEvent(fl))
    }
}
