/*
 * Passes each collected non-null Int to the owner's nativeStreamer.onDoneEvent, and drops nulls
 * without any call.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

class EmitCollector(private val owner: SessionScope) : FlowCollector<Int?> {
  override suspend fun emit(value: Int?) {
    value?.let { owner.nativeStreamer.onDoneEvent(it) }
  }
}
