/*
 * Restarts the given coordinator every time the collected flow signals, ignoring the Unit value.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.flow.FlowCollector

internal class RestartCollector(private val source: DetectionCoordinator) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { DetectionCoordinator.restart(source) }
}
