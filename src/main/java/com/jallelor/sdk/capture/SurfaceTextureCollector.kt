/*
 * Drives a camera session from a flow of nullable surface textures: a null emission stops the
 * camera, and a non-null one rebinds that texture to it.
 */
package com.jallelor.sdk.capture

import android.graphics.SurfaceTexture
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SurfaceTextureCollector(private val scope: CoroutineScope, private val camera: CameraSession) : FlowCollector<SurfaceTexture?> {
    override suspend fun emit(value: SurfaceTexture?) {
        val tag = AssuranceFormatter.format(scope)
        if (value == null) {
            // No texture left to draw into: stop the camera
            camera.stop()
        } else {
            val textureTag = AssuranceFormatter.format(scope)
            // Detach runs before attach, so each emission rebinds the texture from a detached
            // state, even when the same texture arrives again.
            camera.detachTexture(value)
            camera.attachTexture(value)
        }
    }
}
