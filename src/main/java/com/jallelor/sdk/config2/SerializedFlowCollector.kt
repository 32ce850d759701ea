/*
 * Hands each collected ShortKey to the owner's stepStatic under the owner's lockStatic, so
 * deliveries are serialized with other holders of that lock.
 */
package com.jallelor.sdk.config2

import com.jallelor.sdk.capture.ShortKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class SerializedFlowCollector(private val owner: SessionController2) : FlowCollector<ShortKey> {
    override suspend fun emit(value: ShortKey)  {
        owner.lockStatic.withLock {
            // A null stepStatic drops the value silently.
            owner.stepStatic?.onEvent(value)
        }
    }
}
