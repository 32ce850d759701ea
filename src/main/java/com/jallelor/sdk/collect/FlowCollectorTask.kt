/*
 * Collects the owning session's frameFlow into a FaceFlowCollector built from the caller's scope
 * and that same session; invokeCollect only delegates.
 */
package com.jallelor.sdk.collect

import kotlinx.coroutines.CoroutineScope

internal class FlowCollectorTask(
    private val owner: FaceSession
) {
    suspend fun invokeCollect(scope: CoroutineScope) {
        collectFlow(scope)
    }

    private suspend fun collectFlow(scope: CoroutineScope) {
        val collector = FaceFlowCollector(scope, owner)
        val flow = owner.frameFlow
        flow.collect(collector)
    }
}
