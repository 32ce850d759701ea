/*
 * Five camera callbacks; cameraError and captureFrame accept null, while onPreviewAvailable and
 * feedFrame always receive a value.
 */
package ixrerex.core

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame

/** What a scan part hears from the camera of its scan view. */
interface CameraEventListener {
    fun cameraAvailable()
    fun cameraError(e: Throwable?)
    fun captureFrame(frame: Frame?)
    fun onPreviewAvailable(settings: CameraSettings)
    fun feedFrame(frame: Frame)
}
