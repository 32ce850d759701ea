package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraApi

private class ReportCameraLambda(private val owner: CameraController) {

    // Stores the camera SDK in the info texts and forwards it to the camera log.
    suspend fun reportCamera(cameraApi: CameraApi?) {
        // Slot is chosen by enum ordinal, so reordering CameraInfoType entries moves this text; a
        // null API shows "N/A".
        owner.cameraInfoTexts[CameraController.CameraInfoType.CAMERA_SDK.ordinal] = "Camera: ${cameraApi ?: "N/A"}"
        // The log gets the raw value, so a null API is logged as "null".
        owner.sendCameraLog("cameraSDK $cameraApi")
    }
}
