/*
 * Runs the recorder's session with three null arguments, returning its result.
 */
package com.jallelor.sdk.capture

internal class RunSessionContinuation(
    private val recorder: CaptureSession
) {

    suspend fun resumeSuspended(): Any? {
        return recorder.runSession(null, null, null)
    }
}
