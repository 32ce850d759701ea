/*
 * Declares three factories that build camera objects from an Android Context, each able to throw
 * CameraException2; createSession also needs a spec, config and two listeners.
 */
package com.jallelor.sdk.cameray;

import android.content.Context;

public interface CameraFactory {

    CameraFeatureLevel createController(Context context) throws CameraException2;

    CameraSpecs createCamera(Context context, CameraApi cameraApi) throws CameraException2;

    CameraCallbacks createSession(Context context, CameraSpec cSpec, CameraCallbacks.CameraListener cameraListener, CameraConfig cameraConfig, FrameListener frameListener) throws CameraException2;

}
