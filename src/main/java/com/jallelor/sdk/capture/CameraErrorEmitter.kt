/*
 * Reports an exception by emitting it as an ErrorState on the session's breakEvents.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.ErrorState

internal class CameraErrorEmitter(
    private val error: Exception,
    private val hub: CameraSession,
) {

    suspend fun emitCameraError() {
        val emitter = hub.breakEvents

        when (error) {
            is CameraException -> {
                emitter.emit(ErrorState(error))
            }

            else -> {
                // Other exceptions are wrapped with the session context, so both branches emit an
                // ErrorState holding a CameraException.
                emitter.emit(ErrorState(CameraException(hub.context, error)))
            }
        }
    }
}
