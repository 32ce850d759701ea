/*
 * Wraps a Boolean flow so collecting it passes only true values downstream and drops every false.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeTransformFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect builds a new filtering collector around the caller's collector.
        source.collect(UnsafeFlowCollector(collector))
    }
}
