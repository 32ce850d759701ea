package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Number> {
  /**
   * Truncates toward zero first, so 0.9 maps to false and only values of at least 1 map to true.
   */
  override suspend fun emit(value: Number) { collector.emit(value.toInt() > 0); }
}
