package com.jallelor.sdk.capture

import com.jallelor.sdk.face.model.FaceFeature

internal class FaceFeatureLambda(private val session: CameraController) {

    suspend fun emitFeature(feature: FaceFeature?) {
        // A null feature writes "N/A", replacing any earlier bounds in this slot.
        session.featureNames[CameraController.CameraInfoType.FACE_FEATURE.ordinal] = "Face feature: ${feature?.bounds ?: "N/A"}"
        // Runs after the write so the emitted state includes the new text.
        session.emitState("faceFeatureFlow")
    }
}
