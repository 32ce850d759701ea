/*
 * Turns each non-null frame reference from a flow into a published request, after formatting with
 * the scope and starting the owner with a fixed token.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.FlowEvents
import com.jallelor.sdk.events.RequestFactory2
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MainThreadCollector(
    private val scope: CoroutineScope,
    private val owner: FlowSource
) : FlowCollector<FlowEvents.FrameRef?> {
    override suspend fun emit(value: FlowEvents.FrameRef?) {
        // Null frames are skipped, so nothing below runs.
        if (value == null) return

        AssuranceFormatter.format(scope)
        owner.start(Animations.ColorFlashBase.NewToken)
        // Only publishing runs on the main dispatcher; emit suspends until it finishes.
        withContext(Dispatchers.Main) {
            owner.publish(RequestFactory2.create(value))
        }
    }
}
