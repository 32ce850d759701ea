/*
 * Draws an overlay over the camera preview using two stroke paints, a solid outline and a dashed
 * line, both coloured from the scan-overlay style attribute. The base calculate runs first, then
 * the stroke widths, miter limits and dash pattern are set. Extraction updates are ignored. doDraw
 * draws the base overlay, then, only while the overlay is visible, logs whether any corners are
 * held.
 */
package com.ixrerex.core.extraction.docfinder.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.overlay.JVisionOverlay

class DocFinderOverlay(
    context: MobileContext
) : JVisionOverlay(context) {

    private val corners: List<Any?> = listOf()

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.MITER
        // Uses the colour from styleMap for the scan-overlay attribute, or white when that
        // attribute has no entry.
        color = styleMap[R.attr.ixrerex_scanOverlay] ?: Color.WHITE
        style = Paint.Style.STROKE
    }

    private val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.MITER
        color = styleMap[R.attr.ixrerex_scanOverlay] ?: Color.WHITE
        style = Paint.Style.STROKE
    }

    init {
        useCenterCrop = true
    }

    override fun calculate(surfaceSize: Rect, extractionArea: Rect) {
        super.calculate(surfaceSize, extractionArea)
        // Widths are given in dp and converted to pixels: 6 dp for the outline and 2 dp for the
        // dashed line.
        outlinePaint.strokeWidth = 6.dpToPx(mobileContext).toFloat()
        dashedPaint.strokeWidth = 2.dpToPx(mobileContext).toFloat()
        // Setting the miter limit equal to the stroke width bounds how far MITER joins can extend
        // at sharp corners.
        outlinePaint.strokeMiter = outlinePaint.strokeWidth
        dashedPaint.strokeMiter = dashedPaint.strokeWidth
        // The pattern repeats 10 px drawn and 5 px skipped, starting at phase 0.
        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f, 10f, 5f), 0f)
    }

    override fun update(extractionUpdate: ExtractionUpdateInterface<*>) {
        // Extraction updates are not applied to the overlay
    }

    override fun doDraw(canvas: Canvas) {
        super.doDraw(canvas)
        if (visibility.get() != View.VISIBLE) return

        if (corners.isEmpty()) {
            Log.v("No corners detected")
            return
        }

        Log.v("Corners detected")
    }
}
