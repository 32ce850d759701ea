/*
 * Wraps a Boolean flow so that collectors receive only its true values, by routing collection
 * through EmitCollector.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformedFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(EmitCollector(collector))
    }
}
