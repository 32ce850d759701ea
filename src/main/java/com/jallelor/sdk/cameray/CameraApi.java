/*
 * DefaultCameraFactory switches on it to build either the Camera1 or the Camera2 device list.
 */
package com.jallelor.sdk.cameray;

/** The Android camera API a camera is driven through. */
public enum CameraApi {
    CAMERA1,
    CAMERA2
}
