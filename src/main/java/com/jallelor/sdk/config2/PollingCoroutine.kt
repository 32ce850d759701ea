package com.jallelor.sdk.config2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PollingCoroutine(
    private val delayProvider: ScanConfig,
    private val pollWorker: SessionController2,
) {
    // Waits the configured span, then runs the worker, until the scope is cancelled.
    private suspend fun CoroutineScope.runLoop() {
        while (isActive) {
            // Span is passed as milliseconds; zero or negative values make delay return at once,
            // so the worker runs back to back.
            delay(delayProvider.serverLockSpan.toLong())
            // Skips the worker if the scope stopped being active as the delay ended.
            if (!isActive) break
            pollWorker.suspendStop()
        }
    }

    /**
     * The loop runs as a child of the scope, so cancelling the scope ends it.
     */
    fun startChild(scope: CoroutineScope): Job = scope.launch { runLoop() }
}
