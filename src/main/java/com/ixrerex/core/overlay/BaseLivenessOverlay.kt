/*
 * Replaces the shaded rectangle of JVisionOverlay with an oval outline inscribed in the extraction
 * area; it draws no shade and does not check visibility.
 */
package com.ixrerex.core.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R

/** Frames the face in an oval over the preview. */
class BaseLivenessOverlay(mobileContext: MobileContext) : JVisionOverlay(mobileContext) {
    private val ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    override fun doDraw(canvas: Canvas) {
        if (extractionArea.isEmpty) return
        // The colour is looked up on every draw, falling back to white when the style map has no
        // entry.
        ovalPaint.color = styleMap[R.attr.ixrerex_scanOverlay] ?: Color.WHITE
        canvas.drawOval(RectF(extractionArea), ovalPaint)
    }
}
