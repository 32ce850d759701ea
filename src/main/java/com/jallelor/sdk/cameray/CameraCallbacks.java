/*
 * Declares the two-way contract between a controller and its session: calls go in through the
 * outer methods, and events come back through CameraListener.
 */
package com.jallelor.sdk.cameray;

import android.graphics.SurfaceTexture;
import android.util.Size;

import java.util.List;

/** Drives one open camera: its preview runs into a SurfaceTexture, its frames go to a listener. */
public interface CameraCallbacks {
    List<Size> getSupportedSizes();

    CameraState2 getSource();

    CameraApi getCamera();

    void start();

    void stop();

    void setEnabled(boolean enabled);

    /** Runs r once the camera is released. */
    void post(Runnable r);

    /** The preview texture to draw into; a new texture restarts the preview on it. */
    void onTextureUpdated(SurfaceTexture texture);

    /** What a camera reports to its session. */
    interface CameraListener {
        void onPreviewSize(CameraState2 camera, Size previewSize);

        void onCameraClosed();

        void startCapture(CameraFrame frame);

        void onPreviewStarted(ExifData exifData);

        void setEnabled(boolean enable);

        /**
         * Unlike onFailure, this names the camera that failed, as a CameraOwner, which declares no
         * members of its own.
         */
        void onError(CameraOwner owner, Exception exception);

        void onFailure(Exception exception);
    }

    /** The camera that reports an error. */
    interface CameraOwner {
    }
}
