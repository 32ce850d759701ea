/*
 * Turns each scanner failure emitted into the flow into a Failed transition on the session state
 * machine, carrying the underlying exception.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.State
import com.jallelor.sdk.events.Failure
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScannerStateCollector(
    private val scope: CoroutineScope,
    private val machine: SessionController2
) : FlowCollector<Failure> {
    override suspend fun emit(value: Failure) = handleScannerEvent(value)

    private fun handleScannerEvent(value: Failure) {
        // The log tag and message are built but never written out.
        @Suppress("UNUSED_VARIABLE")
        val tag = AssuranceFormatter.tag(scope)
        @Suppress("UNUSED_VARIABLE")
        val message = "Received: scanner $value"
        // Only Failure.Error is accepted here; any other Failure subtype makes this cast throw
        // ClassCastException out of emit.
        val exception = (value as Failure.Error<*>).exception
        machine.stateMachine.transition(State.Failed(exception))
    }
}
