/*
 * Turns each emitted preview size and orientation into a ConfigSnapshot, hands it to the owning
 * CameraPreview through setConfig, then emits the snapshot's version on configFlow.
 */
package com.jallelor.sdk.capture

import android.util.Size
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.ConfigSnapshot
import com.jallelor.sdk.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

class PreviewSizeCollector(
    private val owner: CameraPreview,
    private val cameraState: CameraState2,
    private val sessionState: SessionState,
) : FlowCollector<Pair<Size, Orientation>> {

    override suspend fun emit(value: Pair<Size, Orientation>) {
        val previewSize = value.first
        val mlAlgoOrientation = value.second
        // When cachedSize returns null, the frame size falls back to the display's pixel
        // dimensions, for example 1080x2400.
        val frameSize = owner.cachedSize() ?: run {
            val dm = owner.context.resources.displayMetrics
            Size(dm.widthPixels, dm.heightPixels)
        }

        ConfigSnapshot(
            context = owner.context,
            cameraState = cameraState,
            previewSize = previewSize,
            frameSize = frameSize,
            token = sessionState.token,
            frameListener = owner.frameListener,
            mlAlgoOrientation = mlAlgoOrientation
        ).also {
            // The owner receives this snapshot before its version is emitted.
            owner.setConfig(it)
            owner.configFlow.emit(it.version)
        }
    }
}
