/*
 * Camera2Info calls it once, while being built, with copies of the camera's SurfaceTexture sizes.
 */
package com.jallelor.sdk.cameray;

import android.util.Size;

import java.util.List;

/** Chooses the preview size among those a camera offers. */
public interface CameraConfig {
    Size selectPreviewSize(List<Size> sizes);
}
