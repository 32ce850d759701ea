/*
 * Converts each encoded-frame event with toEncodedFrame and passes the result to the session
 * controller's handleFrame; this collector makes no state transition itself.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.events.FrameEncoded
import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateCollector(
    private val machine: SessionController2
) : FlowCollector<FrameEncoded> {

    override suspend fun emit(value: FrameEncoded) = handleProcessingEvent(value)

    private suspend fun handleProcessingEvent(value: FrameEncoded) {
        val frame = value.toEncodedFrame()
        machine.handleFrame(frame)
    }

}
