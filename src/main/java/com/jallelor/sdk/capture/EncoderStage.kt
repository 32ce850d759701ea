/*
 * Writes an "Encoder:" label into the ENCODER info slot, then suspends on
 * awaitValue("encoderType").
 */
package com.jallelor.sdk.capture

internal suspend fun CameraController.dispatchEncoder(s: String) {
    infoValues[CameraInfoType.ENCODER.ordinal] = "Encoder: $s"
    awaitValue("encoderType")
}
