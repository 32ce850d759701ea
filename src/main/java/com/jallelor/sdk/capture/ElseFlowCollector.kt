/*
 * Each emitted Unit calls CaptureSession.collectFlow on the wrapped session, and emit suspends
 * until that call finishes.
 */
package com.jallelor.sdk.capture

import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class ElseFlowCollector(private val scope: CaptureSession) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        CaptureSession.collectFlow(scope)
    }
}
