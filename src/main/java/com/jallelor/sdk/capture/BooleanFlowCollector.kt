package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Number> {
  /**
   * Truncates toward zero first, so 0.9 maps to false and only values of at least 1 map to true.
   */
  override suspend fun emit(value: Number) { collector.emit(value.toInt() > 0); }
}

/** Notifies the controller's delegate for every collected value; the value itself is ignored. */
internal class BooleanCollector(private val host: CaptureController) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        // Every emission triggers a callback, including repeated equal values.
        CaptureController.accessDelegate(host).onStateChanged()
    }
}
