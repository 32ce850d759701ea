/*
 * Every completed capture writes its sensor sensitivity and exposure time into the manager's iso
 * and shutterSpeedInNs.
 */
package ixrerex.camerax

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import com.ixrerex.camerax.CameraXManager

/** Keeps the sensitivity and exposure time of the latest preview frame in the manager. */
class CaptureCallback(private val manager: CameraXManager) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        // A key the result does not carry reads as null, and the manager then keeps its previous
        // value.
        result.get(CaptureResult.SENSOR_SENSITIVITY)?.let { manager.iso = it }
        result.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.let { manager.shutterSpeedInNs = it }
    }
}
