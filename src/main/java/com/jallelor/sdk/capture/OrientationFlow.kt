/*
 * Adapts a nullable-orientation flow to Flow<Orientation>: each collect feeds the source through
 * an OrientationCollector wrapping the downstream collector.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrientationFlow(private val source: Flow<Orientation?>): Flow<Orientation> {
    override suspend fun collect(collector: FlowCollector<Orientation>) =
        source.collect(OrientationCollector(collector))
}
