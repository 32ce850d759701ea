/*
 * Declares three queries against a CameraApi and zoom level: a scale, a nullable boxed confidence,
 * and a match count.
 */
package com.jallelor.sdk.cameray;

import java.util.List;

public interface FrameListener {

    double computeScale(CameraApi cameraApi, Float zoom);

    Double getConfidence();

    int countMatches(CameraApi cameraApi, Float zoom, List<Integer> subsamplings);
}
