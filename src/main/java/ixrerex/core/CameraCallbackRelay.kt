/*
 * Forwards camera events to an optional listener and keeps the scan view's fallback flag and
 * preview settings up to date. Availability, errors and captured frames go straight to the
 * listener, while preview frames are held back based on the camera manager's state.
 */
package ixrerex.core

import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.views.CameraScanView

internal class CameraCallbackRelay(val scanView: CameraScanView, val listener: CameraEventListener?): CameraCallbackInterface {

    override fun onCameraAvailable(available: Boolean) {
        listener?.cameraAvailable()
    }

    override fun onCameraError(e: Throwable?) {
        listener?.cameraError(e)
    }

    override fun onCameraFallback() {
        // The flag is set first, so it is already true when the current scan part, if one is set,
        // is attached again.
        scanView.cameraFallback = true
        scanView.scanPart?.let {
            scanView.attach(it)
        }
    }

    override fun onCaptureFrame(frame: Frame?) {
        listener?.captureFrame(frame)
    }

    override fun onPreviewAvailable(settings: CameraSettings) {
        scanView.cameraSettings = settings
        listener?.onPreviewAvailable(settings)
    }

    override fun onStopPreview() {}

    override fun onPreviewFrame(frame: Frame) {
        // frames are only fed while a camera manager exists and is not focusing
        if (scanView.cameraManager?.focusing == false) {
            listener?.feedFrame(frame)
        }
    }
}
