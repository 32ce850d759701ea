package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.FlowCollector

class OrientationCollector(private val collector: FlowCollector<Orientation>): FlowCollector<Orientation?> {
    // Passes on only known orientations that are not portrait.
    override suspend fun emit(value: Orientation?) {
        // Null (unknown) orientations are dropped as well as portrait, so downstream sees only
        // definite non-portrait readings.
        if (value != null && !value.isPortrait()) {
            collector.emit(value)
        }
    }
}
