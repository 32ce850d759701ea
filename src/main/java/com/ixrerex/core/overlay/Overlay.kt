/*
 * Overlay contract: calculate receives the surface and extraction area, update receives extraction
 * updates, doDraw paints onto the canvas and setVisible toggles drawing.
 */
package com.ixrerex.core.overlay

import android.graphics.Canvas
import android.graphics.Rect
import com.ixrerex.core.extraction.ExtractionUpdateInterface

/** What is drawn over the camera preview of a scan. */
interface Overlay {
    /** The surface and the part of it the scan extracts from changed. */
    fun calculate(surfaceSize: Rect, extractionArea: Rect)

    fun update(extractionUpdate: ExtractionUpdateInterface<*>)

    fun doDraw(canvas: Canvas)

    /** The part of the surface the scan extracts from. */
    val extractionArea: Rect

    fun setVisible(visible: Boolean)
}
