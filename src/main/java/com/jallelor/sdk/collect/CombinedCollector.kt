/*
 * Pairs each frame with the latest surface and camera state and feeds the triples to a
 * FrameCollector.
 */
package com.jallelor.sdk.collect

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class CombinedCollector(
    private val host: FaceSession,
) {
    suspend fun collectCombined() {
        // Nothing emits until all three flows have yielded a non-null value.
        val combined = combine(
            host.frameFlow().filterNotNull(),
            host.surfaceFlow().filterNotNull(),
            host.cameraStateFlow().distinctUntilChanged().filterNotNull(),
        ) { frame, surface, cameraState -> Triple(frame, surface, cameraState) }
        combined.collect(FrameCollector(host))
    }
}
