/*
 * Receives Camera2 capture-completed events and hands each finished capture to the owning
 * Camera2Controller as ExifData built from the TotalCaptureResult. The framework callback packs
 * its arguments into an array for the static handler, which unpacks them by position and then
 * updates class-wide counters.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class CaptureCompletedCallback extends CameraCaptureSession.CaptureCallback {
    private static int stateFlag = 1;
    private static int stateIndex;
    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        handleCaptureCompleted(new Object[]{this, cameraCaptureSession, captureRequest, totalCaptureResult}, -1994765248, 1994765248, System.identityHashCode(this));
    }

    private Camera2Controller owner;

    CaptureCompletedCallback(Camera2Controller camera2Controller) {
        this.owner = camera2Controller;
    }

    /**
     * Expects objArr in the order callback, session, request, result, matching the casts below;
     * always returns null.
     */
    public static Object handleCaptureCompleted(Object[] objArr, int selector, int selector2, int hash) {
        CaptureCompletedCallback captureCompletedCallback = (CaptureCompletedCallback) objArr[0];
        CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) objArr[1];
        CaptureRequest captureRequest = (CaptureRequest) objArr[2];
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) objArr[3];
        int i = 2 % 2;
        captureCompletedCallback.owner.onCaptureResult(new ExifData(totalCaptureResult));
        int i2 = stateIndex;
        // (a|b)<<1 minus a^b equals a+b, so with stateIndex 0, stateFlag becomes 43.
        int i3 = ((i2 | 43) << 1) - (i2 ^ 43);
        stateFlag = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
