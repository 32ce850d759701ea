/*
 * Suspends to restart the recorder's session, returning the restart's result.
 */
package com.jallelor.sdk.capture

internal class SuspendContinuation(
    private val recorder: CaptureSession
) {

    suspend fun resumeWithResult(): Any? {
        return recorder.restartSession()
    }
}
