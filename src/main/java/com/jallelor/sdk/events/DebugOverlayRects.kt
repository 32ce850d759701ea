package com.jallelor.sdk.events

import android.graphics.Rect

data class DebugOverlayRects(
    val faceStartRect: Rect?,
    val faceTargetRect: Rect?,
    val faceRect: Rect?,
    val screenCropRect: Rect?,
) {
    /**
     * Label reads LADebugOverlayRects, not the class name; null rects print as "null".
     */
    override fun toString(): String =
        "LADebugOverlayRects(faceStartRect=$faceStartRect, faceTargetRect=$faceTargetRect, faceRect=$faceRect, screenCropRect=$screenCropRect)"
}
