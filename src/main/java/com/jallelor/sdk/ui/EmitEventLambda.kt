/*
 * Suspending function object that, when invoked, emits SessionEvent.Idle through the owner's
 * controller events and discards any Exception raised along the way.
 */
package com.jallelor.sdk.ui

import com.jallelor.sdk.events.SessionEvent
import kotlinx.coroutines.CoroutineScope

internal class EmitEventLambda(
    private val owner: SessionActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // A null controller makes !! throw, which the catch absorbs, so no event is emitted.
            SessionActivity.getController(owner)!!.events.emit(SessionEvent.Idle)
        } catch (e: Exception) {
            // Failures while reaching the controller or emitting are ignored.
        }
    }
}
