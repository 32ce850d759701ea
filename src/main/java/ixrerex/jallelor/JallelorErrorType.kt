/*
 * Maps each failure of the liveness SDK to an ErrorCase and a detail number; NETWORK alone becomes
 * NETWORK_ERROR, all others PROCESS_CANT_BE_COMPLETED, so only the detail tells them apart.
 */
package ixrerex.jallelor

import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.error.Error

/**
 * The errors of the liveness session as the scan part reports them, each known by the simple
 * class name of the SDK exception it stands for.
 */
internal enum class JallelorErrorType(val exceptionName: String, val errorCase: ErrorCase, val detail: Int) {
    NETWORK("NetworkException", ErrorCase.NETWORK_ERROR, 10),
    CAMERA("CameraException", ErrorCase.PROCESS_CANT_BE_COMPLETED, 11),
    CAMERA_PERMISSION("CameraPermissionException", ErrorCase.PROCESS_CANT_BE_COMPLETED, 12),
    FACE_DETECTOR("FaceDetectorException", ErrorCase.PROCESS_CANT_BE_COMPLETED, 13),
    INVALID_OPTIONS("InvalidOptionsException", ErrorCase.PROCESS_CANT_BE_COMPLETED, 14),
    UNEXPECTED("UnexpectedErrorException", ErrorCase.PROCESS_CANT_BE_COMPLETED, 15),
    GENERIC("", ErrorCase.PROCESS_CANT_BE_COMPLETED, 16);

    /**
     * Builds a new Error on each call; e.g. CAMERA gives PROCESS_CANT_BE_COMPLETED with detail 11
     * and 0 as the third argument.
     */
    fun toError(): Error = Error(errorCase, detail, 0)

    companion object {
        /** Every type that names an exception, i.e. all but [GENERIC]. */
        val knownErrors: List<JallelorErrorType> = values().filter { it != GENERIC }
    }
}
