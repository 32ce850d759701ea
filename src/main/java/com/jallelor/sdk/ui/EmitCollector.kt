package com.jallelor.sdk.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values that are true to the wrapped collector.
internal class EmitCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    /**
     * A true value suspends until the wrapped collector returns, so its backpressure is kept.
     */
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
