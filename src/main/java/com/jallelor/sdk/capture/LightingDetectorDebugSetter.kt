package com.jallelor.sdk.capture

/**
 * Stores the lighting detector debug value in the owner's debug values,
 * then updates the "lightingDetectorDebug" entry.
 */
internal class LightingDetectorDebugSetter(private val owner: CameraController) {

    suspend fun setDebugValue(value: String) {
        // Slot is chosen by the enum's ordinal, so reordering CameraInfoType constants moves where
        // this value lands.
        owner.debugValues()[CameraController.CameraInfoType.LIGHTING_DETECTOR.ordinal] = value
        // Runs after the store so the key refresh reads the new value.
        owner.setDebugValue("lightingDetectorDebug")
    }

}
