/*
 * DefaultCameraFactory maps reported hardware levels 0 to 4 onto the CAMERA2 entries and anything
 * else to CAMERA1.
 */
package com.jallelor.sdk.cameray;

/** The Camera2 hardware level of the front camera, or CAMERA1 where Camera2 can't be used. */
public enum CameraFeatureLevel {
    CAMERA1,
    CAMERA2_LIMITED,
    CAMERA2_FULL,
    CAMERA2_LEGACY,
    CAMERA2_LEVEL3,
    CAMERA2_EXTERNAL
}
