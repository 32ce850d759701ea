/*
 * Each call pushes one point snapshot, built from the two offsets given at construction, into the
 * preview's point flow.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.FaceEvent.PointSnapshot
import kotlinx.coroutines.CoroutineScope

internal class PointFlowCollector(
    private val source: CameraPreview,
    private val offsetX: Double,
    private val offsetY: Double
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The offsets never change, so repeated calls emit snapshots with the same values.
        source.pointFlow().emit(PointSnapshot(offsetX, offsetY))
    }
}
