/*
 * Suspending block that, when run with a CoroutineScope, emits a SetExposureLocked event into the
 * owner coordinator's mutable event flow.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.SetExposureLocked
import kotlinx.coroutines.CoroutineScope

internal class StarterBody(private val owner: DetectionCoordinator, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitFlagSignal()
    }

    private suspend fun emitFlagSignal() {
        val mutableEventFlow = DetectionCoordinator.getMutableEventFlow(owner)
        // Carries the flag fixed at construction, so every run emits the same value.
        mutableEventFlow.emit(
            SetExposureLocked(
                enabled
            )
        )
    }
}
