/*
 * Keeps an ErrorCode beside the message so callers can branch on the kind of failure; the factory
 * and Camera2Info raise CAMERA_ERROR for camera-service failures and missing characteristics.
 */
package com.jallelor.sdk.cameray;

/** A failure of the camera layer, with its kind. */
public class CameraException2 extends Exception {

    public enum ErrorCode {
        CAMERA_ERROR,
        CAMERA_PERMISSION_DENIED
    }

    private final ErrorCode errorCode;

    public CameraException2(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CameraException2(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public final ErrorCode getErrorCode() {
        return errorCode;
    }
}
