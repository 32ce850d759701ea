package com.jallelor.sdk.ui

import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.events.Result

/**
 * Helper class for SessionActivity that emits a
 * [Result.Error] with a [CameraPermissionException]
 * to signal camera permission not granted.
 */
internal class CameraPermissionFailureEmitter(private val context: SessionActivity) {

    /**
     * Suspends until every collector of controller.events receives the error, so calling from a
     * non-suspending lifecycle callback needs a coroutine scope.
     */
    suspend fun emitCameraPermissionFailure() {
        // controller is lateinit; reading it before initialisation throws UninitializedPropertyAccessException
        SessionActivity.getController(context)!!
            .events.emit(Result.Error(CameraPermissionException(context)))
    }
}
