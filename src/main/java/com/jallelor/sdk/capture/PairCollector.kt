/*
 * Hands each session and camera state pair from a flow to the owning controller, then launches
 * collection of the controller's current source in the given scope when one is set.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.session.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PairCollector(
    private val owner: CaptureController,
    private val scope: CoroutineScope,
) : FlowCollector<Pair<SessionState, CameraState2>> {
    override suspend fun emit(value: Pair<SessionState, CameraState2>): Unit {
        owner.handle(value.first, value.second)
        // Start collecting from the current source, if one is set.
        if (owner.currentSource() != null) {
            // Each emitted pair that finds a source set starts another coroutine, and emit returns
            // without waiting for it.
            scope.launch {
                collectSource(owner)
            }
        }
    }
}
