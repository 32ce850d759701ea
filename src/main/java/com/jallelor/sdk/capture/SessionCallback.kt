/*
 * Forwards encoder callbacks to the recorder: encoded frames go to its frame flow, and errors
 * become failure events on its event flow.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.codec.EncodedFrame
import com.jallelor.sdk.codec.FrameSession
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.Result2
import com.jallelor.sdk.utils.AssuranceFormatter

internal class SessionCallback(
    private val recorder: CaptureSession,
) : FrameSession.FrameCallback {

    override fun onFrameEncoded(frame: EncodedFrame) {
        // tryEmit returns at once, giving false when the flow cannot accept the frame without
        // suspending.
        val isOkay = recorder.frameFlow().tryEmit(frame)
        AssuranceFormatter.tagOf(this)
        // the message is built but not written anywhere
        "onFrameEncoded $isOkay"
    }

    override fun onStop() {
        AssuranceFormatter.tagOf(this)
    }

    override fun onError(e: Exception) {
        // The error is wrapped with the recorder's session id before it is emitted.
        val isOkay = recorder.eventFlow().tryEmit(Result2.Failure(UnexpectedErrorException(recorder.sessionId(), e)))
        AssuranceFormatter.tagOf(this)
        // the message is built but not written anywhere
        "onError $isOkay"
    }
}
