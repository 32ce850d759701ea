/*
 * Delegates to the controller's process(null, null) and returns its result unchanged.
 */
package com.jallelor.sdk.capture

internal class StartContinuation(
    private val source: CaptureController
) {
    suspend fun start(): Any? {
        return source.process(null, null)
    }
}
