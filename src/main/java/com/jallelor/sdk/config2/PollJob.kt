/*
 * Invoking a PollJob only delegates to its owning controller's suspendStop call.
 */
package com.jallelor.sdk.config2

import kotlinx.coroutines.CoroutineScope

internal class PollJob(private val owner: SessionController2) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.suspendStop()
    }
}
