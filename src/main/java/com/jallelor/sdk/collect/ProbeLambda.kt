/*
 * Turns a face event request into a status and hands it to the host session's emitter.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.events.FaceEvent
import com.jallelor.sdk.events.FrameFactory

internal class ProbeLambda(
    private val host: FaceSession,
    private val request: FaceEvent.Event,
) {
    /**
     * Declared without suspend, so callers need no coroutine to invoke it.
     */
    fun invokeSuspend() {
        val status = FrameFactory.toStatus(request)
        emitStatus(host, status)
    }
}
