/*
 * Declares a synchronous analyzer that takes a camera frame, its bitmap, a face feature, a region
 * and a prior status, plus size, rotation, mirroring and frame index, and returns a face status.
 */
package com.jallelor.sdk.events;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.packet.FaceStatus;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

public interface FrameAnalyzer extends StoppableCoroutineScope {

    FaceStatus extractFeatures(CameraFrame frame, Bitmap bitmap, FaceFeature feature, RectF region, FaceStatus status, int width, int height, int rotation, boolean mirrored, int frameIndex);
}
