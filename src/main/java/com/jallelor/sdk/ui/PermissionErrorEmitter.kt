package com.jallelor.sdk.ui

import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.events.Result

/**
 * Emits a camera permission error to the session's event flow.
 */
internal class PermissionErrorEmitter(private val context: SessionActivity) {
    /**
     * Suspends because events.emit suspends; the exception receives the activity itself as its
     * context.
     */
    suspend fun emit() = SessionActivity.getController(context)!!.events.emit(Result.Error(CameraPermissionException(context)))
}
