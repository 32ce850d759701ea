/*
 * emit is suspending, so frame-rate reports must be sent from inside a coroutine.
 */
package com.jallelor.sdk.config

import com.jallelor.sdk.utils.CameraMessage

/** Where a session's preview reports how fast it runs; [scale] is the last frame rate reported. */
interface CameraConfig {
    suspend fun emit(value: CameraMessage)

    val scale: Float
}
