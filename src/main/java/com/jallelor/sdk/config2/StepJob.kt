/*
 * Stops the requested screen through the owner's step handler while holding the owner's mutex,
 * serializing it with other holders.
 */
package com.jallelor.sdk.config2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class StepJob(private val owner: StepController, val request: Banner.Screen) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.mutex.withLock {
            // Skipped without error when stepStatic is null.
            owner.stepStatic?.stop(request)
        }
    }
}
