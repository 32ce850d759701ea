/*
 * Delegates to the controller's waitFor(0L, false) and returns its result unchanged.
 */
package com.jallelor.sdk.capture

internal class DelayContinuation(
    private val source: CaptureController
) {
    suspend fun delay(): Any? {
        return source.waitFor(0L, false)
    }
}
