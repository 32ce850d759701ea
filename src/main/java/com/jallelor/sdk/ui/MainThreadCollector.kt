/*
 * Each emitted Screen goes with the host to a new SessionStateCollector run on the main
 * dispatcher, so emit suspends until that main-thread work finishes.
 */
package com.jallelor.sdk.ui

import com.jallelor.sdk.events.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MainThreadCollector(private val host: SessionActivity) : FlowCollector<Screen> {

    override suspend fun emit(value: Screen) {
        collectOnMain(value)
    }

    private suspend fun collectOnMain(screen: Screen) {
        withContext(Dispatchers.Main) {
            SessionStateCollector(screen, host).invoke(this)
        }
    }
}
