/*
 * Turns each upstream Number into true only when its toInt() exceeds zero, so 0.9 yields false.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(private val upstream: Flow<Number>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(BooleanFlowCollector(collector))
  }
}
