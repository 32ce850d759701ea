/*
 * Each call pushes one rect snapshot, holding the four rectangles given at construction, into the
 * preview's rect flow.
 */
package com.jallelor.sdk.capture

import android.graphics.Rect
import com.jallelor.sdk.events.FaceEvent.bounds.RectSnapshot
import kotlinx.coroutines.CoroutineScope

internal class RectFlowCollector(
    private val source: CameraPreview,
    private val firstRect: Rect,
    private val secondRect: Rect,
    private val thirdRect: Rect,
    private val fourthRect: Rect
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The rectangles are passed in constructor order, first through fourth, so the snapshot's
        // slots match that order.
        source.rectFlow().emit(RectSnapshot(firstRect, secondRect, thirdRect, fourthRect))
    }
}
