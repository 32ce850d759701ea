package com.jallelor.sdk.events

import android.graphics.Rect
import android.graphics.RectF

/**
 * Crop region of an image, held both as a pixel rectangle and as a normalised rectangle.
 *
 * @param cropRect The crop region in pixel co-ordinates.
 * @param cropRectFNormalised The crop region in normalised co-ordinates.
 */
data class CropRegion(
    val cropRect: Rect,
    val cropRectFNormalised: RectF,
) {
    /**
     * Replaces the generated data-class text, so logs print the label "CropRectLA" rather than
     * "CropRegion", followed by both rectangles.
     */
    override fun toString(): String =
        "CropRectLA(cropRect=$cropRect, cropRectFNormalised=$cropRectFNormalised)"
}
