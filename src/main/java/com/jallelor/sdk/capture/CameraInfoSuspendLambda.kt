/*
 * Formats the handle's preview and display sizes into one string, stores it in the controller's
 * preview info slot, then publishes a "cameraInfo" update.
 */
package com.jallelor.sdk.capture

import android.util.Size

internal class CameraInfoSuspendLambda(private val session : CameraController) {

    suspend fun collectCameraInfo(handle: CameraController.CameraHandle) {

        // Gated on cameraState, so a null preview size prints "null x null", not "N/A".
        val sPreviewSize = handle.cameraState?.let {
            handle.nominalPreviewSize?.width.toString() + " x " +
                    handle.nominalPreviewSize?.height.toString()
        } ?: "N/A"

        val sDisplaySize = handle.nominalDisplaySize?.let { size: Size ->
            "${size.width} x ${size.height}"
        } ?: "N/A"

        session.info[CameraController.CameraInfoType.CAMERA_PREVIEW.ordinal] = "Preview: $sPreviewSize Display: $sDisplaySize"
        session.publish("cameraInfo")
    }
}
