/*
 * Sends an ExposureLockEvent carrying the sticky flag to the session's classEvents; each
 * emitToFlow call emits once and suspends while emit runs.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.ExposureLockEvent

internal class FlowEmitter(private val source: CameraSession, private val sticky: Boolean) {

    internal suspend fun emitToFlow() {
        source.classEvents.emit(ExposureLockEvent(sticky))
    }
}
