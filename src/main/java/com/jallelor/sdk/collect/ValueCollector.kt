/*
 * Collects nullable face events from a flow and, for each non-null one, suspends the emitter while
 * an EventDispatchBlock built from the session and event runs on the main dispatcher.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.events.FaceEvent
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ValueCollector(private val scope: CoroutineScope, private val listener: FaceSession) :
    FlowCollector<FaceEvent.Event?> {
    override suspend fun emit(value: FaceEvent.Event?) {
        // Null emissions are skipped, so they never reach the main dispatcher or the listener.
        if (value != null) {
            // Result is not used here
            AssuranceFormatter.scopeTag(scope)
            withContext(Dispatchers.Main, EventDispatchBlock(listener, value, null))
        }
    }
}
