package com.jallelor.sdk.collect

import kotlinx.coroutines.CoroutineScope

/**
 * Typed as a suspending function of a scope, so it can be handed to a coroutine builder; each run
 * collects the source's frames until that flow ends.
 */
internal class FlowSource(
    private val source: FrameState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        collectFrames(p1)
    }

    // Passes every frame of the source's flow to a collector bound to the given scope
    private suspend fun collectFrames(scope: CoroutineScope) {
        FrameState.framesFlow(source).collect(BitmapCollector(scope, source))
    }
}
