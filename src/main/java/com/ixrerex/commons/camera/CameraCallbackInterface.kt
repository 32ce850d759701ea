/*
 * Events a camera manager reports. Camera1Manager posts each one on the main thread.
 */
package com.ixrerex.commons.camera

/** Events of a camera manager. */
interface CameraCallbackInterface {
    fun onCameraAvailable(available: Boolean)
    fun onCameraError(e: Throwable?)
    fun onCameraFallback()
    fun onCaptureFrame(frame: Frame?)
    fun onPreviewAvailable(settings: CameraSettings)
    fun onStopPreview()
    fun onPreviewFrame(frame: Frame)
}
