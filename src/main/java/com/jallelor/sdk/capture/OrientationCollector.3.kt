package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.StateFlow

internal class OrientationCollector(
    private val orientations: StateFlow<Orientation>,
    private val owner: CameraPreview
) {

    /**
     * Suspends until collection of the orientation flow ends; cancel the calling coroutine to stop
     * it.
     */
    suspend fun collectOrientations() {
        OrientationFlow(orientations).collect(OrientationSink(owner))
    }
}
