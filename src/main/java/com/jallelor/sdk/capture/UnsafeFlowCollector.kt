package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only `true` values from the source flow to the downstream collector. */
class UnsafeFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    /**
     * A false value is dropped without signalling, so downstream never sees state going back to
     * false.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
