/*
 * Camera2Info returns these boxed values as stored, with no null check on focal length.
 */
package com.jallelor.sdk.cameray;

/** What a session needs to know of the open camera. */
public interface CameraState2 {
    LensFacing getFacing();

    Float getFocalLength();

    /** Degrees the sensor image must turn to stand upright in the device's natural orientation. */
    Integer getSensorOrientation();
}
