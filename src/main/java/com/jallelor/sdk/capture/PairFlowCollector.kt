/*
 * Handles each (delay, enabled) pair by refreshing the owner's sensors first and then applying the
 * delay only when the flag is set.
 */
package com.jallelor.sdk.capture

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class PairFlowCollector(private val owner: CaptureSession3) : FlowCollector<Pair<Long, Boolean>> {
    override suspend fun emit(value: Pair<Long, Boolean>) {
        val (delay, enabled) = value
        owner.refreshSensors()
        // takeIf yields 1 when enabled is true and null otherwise, so this is a plain check of
        // enabled.
        if (1.takeIf { enabled } != null) {
            owner.applyDelay(delay)
        }
    }
}
