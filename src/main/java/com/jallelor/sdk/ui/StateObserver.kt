/*
 * Combines the host's busy flag and UI state through isIdle and reports idle results to
 * host.setInactiveState.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class StateObserver(private val host: SessionActivity) {
    private suspend fun combineAndCollect() {
        val flow = host.statusFlow.combine(host.stateFlow) { busy: Boolean, state: UIState ->
            isIdle(busy, state)
        }
        // TransformedFlow drops false values, so setInactiveState is only ever called with true.
        TransformedFlow(flow).collect { inactive ->
            host.setInactiveState(inactive)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        combineAndCollect()
    }
}
