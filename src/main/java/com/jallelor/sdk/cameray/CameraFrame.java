/*
 * ImageFrame implements it from YUV planes copied out of the source image, converting to a bitmap
 * on demand.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Bitmap;

/** One preview frame from the camera. */
public interface CameraFrame {
    long getTimestamp();

    Bitmap getBitmap();

    /** The frame scaled down by the given power of two (0 is full size). */
    Bitmap getBitmapAt(int i);

    /** Plane i of the frame's YUV data (0 is luma). */
    byte[] getPlane(int i);
}
