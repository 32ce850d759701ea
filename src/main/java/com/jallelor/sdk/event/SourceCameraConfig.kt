/*
 * Adapts a TelemetryCollector to CameraConfig by getting a ComponentProvider through
 * TelemetryCollector.dispatch and taking its primary CameraMessage emitter, then sending messages
 * to it or reading its current value.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.ComponentProvider
import com.jallelor.sdk.camera.CameraConfig
import com.jallelor.sdk.utils.CameraMessage

class SourceCameraConfig internal constructor(
    private val source: TelemetryCollector,
) : CameraConfig {

    /**
     * Looks up the emitter again on every call and keeps no cached reference.
     */
    private fun emitter(): ComponentProvider.Emitter<CameraMessage> {
        val v = TelemetryCollector.dispatch(
            arrayOf<Any?>(source), -763344226, 763344229, System.identityHashCode(source)
        ) as ComponentProvider
        return v.primary().emitter()
    }

    override suspend fun emit(value: CameraMessage) {
        emitter().emit(value)
    }

    override val scale: Float
        get() {
            val cur = emitter().value
            return (CameraMessage.dispatch(
                arrayOf<Any?>(cur), 895569997, -895569996, System.identityHashCode(cur)
            ) as Double).toFloat()
        }
}
