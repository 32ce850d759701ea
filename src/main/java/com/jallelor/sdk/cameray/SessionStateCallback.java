/*
 * Handles the outcome of configuring a Camera2 capture session for a Camera2Controller. Both
 * framework callbacks pack themselves and the session into an array and go through dispatch. On
 * success the session is handed to the owner under the owner's lock, followed by one more owner
 * call; on failure the event is logged and reported to the owner's errorListener.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import com.jallelor.sdk.logging.IPLog;

final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    private static int stateFlag = 1;
    private static int stateIndex;
    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // 543215909 plus -543215908 is 1, so this reaches handleSessionConfigured.
        dispatch(new Object[]{this, cameraCaptureSession}, 543215909, -543215908, System.identityHashCode(this));
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // These selectors sum to 0, so dispatch routes to handleConfigureFailed.
        dispatch(new Object[]{this, cameraCaptureSession}, -1562069733, 1562069733, System.identityHashCode(this));
    }

    private Camera2Controller owner;

    SessionStateCallback(Camera2Controller camera2Controller) {
        this.owner = camera2Controller;
    }

    // selectors summing to 1 route to the configured handler, anything else to the failure handler
    public static Object dispatch(Object[] objArr, int selector, int selector2, int hash) {
        if (selector + selector2 != 1) {
            return handleConfigureFailed(objArr);
        }
        return handleSessionConfigured(objArr);
    }

    private static Object handleSessionConfigured(Object[] objArr) {
        SessionStateCallback sessionStateCallback = (SessionStateCallback) objArr[0];
        CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) objArr[1];
        // The null check and both owner calls share one synchronized block, so they run as one
        // step for other code locking the same object.
        synchronized (Camera2Controller.access$7900(sessionStateCallback.owner)) {
            // When this owner value is null, the configured session is dropped and nothing else
            // runs.
            if (Camera2Controller.access$6800(sessionStateCallback.owner) == null) {
                return null;
            }
            Camera2Controller.access$6700(sessionStateCallback.owner, cameraCaptureSession);
            try {
                Camera2Controller.access$6600(sessionStateCallback.owner);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private static Object handleConfigureFailed(Object[] objArr) {
        SessionStateCallback sessionStateCallback = (SessionStateCallback) objArr[0];
        CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) objArr[1];
        int i = 2 % 2;
        IPLog.log(new Object[]{Camera2Controller.access$200(), "CAMERA: onConfigureFailed"}, -499980130, 499980130, (int) System.currentTimeMillis());
        // Requires errorListener to be set; the error carries CAMERA_ERROR and the message
        // onConfigureFailed.
        sessionStateCallback.owner.errorListener.onError(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "onConfigureFailed"));
        int i2 = stateIndex;
        // (a&b)+(a|b) equals a+b, so stateFlag becomes (stateIndex+39) modulo 128.
        int i3 = (i2 & 39) + (i2 | 39);
        stateFlag = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
