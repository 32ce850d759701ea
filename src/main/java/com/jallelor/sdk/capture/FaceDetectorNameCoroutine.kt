/*
 * Writes a face-detector label into the session's info list at its fixed slot, then calls setInfo
 * with its key.
 */
package com.jallelor.sdk.capture

internal class FaceDetectorNameCoroutine(
    private val session: CameraController
) {

    suspend operator fun invoke(name: String?) {
        val infoNames = session.infoNames()
        // A null name shows as "N/A".
        infoNames[CameraInfoType.FACE_DETECTOR_NAME.ordinal] = "Face detector: ${name ?: "N/A"}"
        session.setInfo("faceDetectorName")
    }
}
