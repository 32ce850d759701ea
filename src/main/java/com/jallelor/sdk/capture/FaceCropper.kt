/*
 * Feeds camera preview layout and face analysis from frame listener callbacks into `session`.
 * Scale and rectangle callbacks each launch a coroutine on `session` and emit the values into its
 * flows. `analyzeFace` runs synchronously, handing the frame to `session`'s analyzer with a flag
 * and threshold taken from `frameSource` params.
 */
package com.jallelor.sdk.capture

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.core.ConfigSnapshot
import com.jallelor.sdk.core.DetectionParams
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.packet.FaceStatus
import com.jallelor.sdk.session.SessionState
import kotlinx.coroutines.launch

internal class FaceCropper(
    private val session:     CameraPreview,
    private val frameSource: SessionState,
) : ConfigSnapshot.FrameListener {

    override fun onScaleChanged(newScaleX: Double?, newScaleY: Double?) {
        // A null scale on either axis throws `NullPointerException` here, before any coroutine is
        // launched.
        updateScale(newScaleX!!, newScaleY!!)
    }

    private fun updateScale(scaleX: Double, scaleY: Double) {
        session.launch {
            session.overlayScale.emit(PointD(scaleX, scaleY))
        }
    }

    override fun onRectsUpdated(
        previewBounds: Rect?,
        faceRect:      Rect?,
        outlineRect:   Rect?,
        textRect:      Rect?,
    ) {
        // When the state check fails, none of the four rectangles are emitted, so collectors keep
        // their previous values.
        if (ConditionChecker.shouldUpdateRects(session.cameraState())) {
            // The four emits run one after another in a single coroutine, with nulls passed
            // through as they arrive.
            session.launch {
                session.previewBounds.emit(previewBounds)
                session.faceRect.emit(faceRect)
                session.outlineRect.emit(outlineRect)
                session.textRect.emit(textRect)
            }
        }
    }

    override fun onRectUpdated(previewBounds: Rect, overlayRect: RectF) {
        session.launch {
            session.previewBounds.emit(previewBounds)
            session.faceOverlayRect.emit(overlayRect)
        }
    }

    override fun analyzeFace(
        yuvData:          CameraFrame,
        bitmap:           Bitmap,
        feature:          FaceFeature?,
        state:            RectF,
        status:           FaceStatus,
        deviceOrientation: Int,
        displayRotation:  Int,
        cameraFacing:     Int,
    ): FaceStatus {
        // Forced on by the camera state check, otherwise taken from the detection params
        val isGpu = if (!ConditionChecker.check(session.cameraState()))
            DetectionParams.isEnabled(SessionState.params(frameSource)) else true
        // The analyzer's returned status is passed straight back to the caller, replacing the
        // incoming `status`.
        return session.analyzer().extractFeatures(
            yuvData, bitmap, feature, state, status,
            deviceOrientation, displayRotation, cameraFacing,
            isGpu, DetectionParams.threshold(SessionState.params(frameSource))
        )
    }
}
