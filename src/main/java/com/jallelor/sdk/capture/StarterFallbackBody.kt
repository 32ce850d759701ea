/*
 * Suspending block that, when run with a CoroutineScope, emits the Idle event into the owner
 * coordinator's mutable event flow.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.Idle
import kotlinx.coroutines.CoroutineScope

internal class StarterFallbackBody(private val owner: DetectionCoordinator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitSignal()
    }

    private suspend fun emitSignal() {
        // The flow is looked up on each run rather than held as a field.
        val mutableEventFlow = DetectionCoordinator.getMutableEventFlow(owner)
        mutableEventFlow.emit(Idle)
    }
}
