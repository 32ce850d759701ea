/*
 * Wraps the given ExifData in an ExifDataEvent and emits it on the session's classEvents; each
 * emitToFlow call emits once, suspending during emit.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.ExifData
import com.jallelor.sdk.events.ExifDataEvent

internal class FlowSender(private val source: CameraSession, private val camera: ExifData) {

    internal suspend fun emitToFlow() {
        source.classEvents.emit(ExifDataEvent(camera))
    }
}
