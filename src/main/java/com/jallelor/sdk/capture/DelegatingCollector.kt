/*
 * Forwards each collected Packet into the owner's eventFlow, suspending until that emit returns.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.Packet
import kotlinx.coroutines.flow.FlowCollector

class DelegatingCollector(private val owner: SessionScope) : FlowCollector<Packet> {
  override suspend fun emit(value: Packet) {
    owner.eventFlow.emit(value)
  }
}
