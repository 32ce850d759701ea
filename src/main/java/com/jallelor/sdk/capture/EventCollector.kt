package com.jallelor.sdk.capture

import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.events.CollectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects [CollectionEvent]s and halts [owner] when collection ends, either at once or,
 * for a ready event that passes the condition check, after a 3 second delay in [scope].
 */
internal class EventCollector(
    private val owner: MachineSpec,
    private val scope: CoroutineScope
) : FlowCollector<CollectionEvent> {

    override suspend fun emit(value: CollectionEvent) = collectState(value)

    private fun collectState(event: CollectionEvent) {
        when (event) {
            CollectionEvent.Ready -> {
                // If the check fails, a ready event leaves the owner running; only failed or
                // completed events halt it then.
                if (ConditionChecker.check(owner.currentState())) {
                    scope.launch {
                        // The delay runs in a launched coroutine, so emit returns at once and
                        // later events keep being collected while the 3 second wait is pending.
                        delay(3_000L)
                        owner.halt()
                    }
                }
            }
            // Failed and completed events halt immediately, with no delay and no condition check.
            CollectionEvent.Failed -> owner.halt()
            CollectionEvent.Completed -> owner.halt()
            else -> { /* no-op */ }
        }
    }
}
