package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

/** Notifies the controller's delegate for every collected value; the value itself is ignored. */
internal class BooleanFlowCollector(private val host: CaptureController) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        // Every emission triggers a callback, including repeated equal values.
        CaptureController.accessDelegate(host).onStateChanged()
    }
}
