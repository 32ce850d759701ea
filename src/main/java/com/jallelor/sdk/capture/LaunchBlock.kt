/*
 * Finishes the recorder's frame session from a suspending call.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.CoroutineScope

internal class LaunchBlock(
    private val recorder: CaptureSession
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val frameSession = recorder.frameSession()

        // Skipped when no session exists.
        frameSession?.finish()
    }
}
