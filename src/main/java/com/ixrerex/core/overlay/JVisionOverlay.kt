/*
 * Default scan overlay. calculate stores copies of the surface and extraction area and resolves
 * the frame colour. doDraw paints four translucent bands around the area and then its outline.
 * Visibility is kept in an AtomicInteger and read at each draw.
 */
package com.ixrerex.core.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.ixrerex.commons.camera.centerCropRect
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import java.util.concurrent.atomic.AtomicInteger

/**
 * Darkens the preview outside the extraction area: the whole surface, or a centred square of it
 * when [useCenterCrop] is set.
 */
open class JVisionOverlay(val mobileContext: MobileContext) : Overlay {

    val styleMap: Map<Int, Int>
        get() = mobileContext.styleMap

    /**
     * Read only inside calculate, so it must be set before calculate runs to take effect.
     */
    var useCenterCrop = false

    val visibility = AtomicInteger(View.VISIBLE)

    private var surface = Rect()
    override var extractionArea = Rect()
        protected set

    /**
     * Black at alpha 128 of 255.
     */
    private val shadePaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun calculate(surfaceSize: Rect, extractionArea: Rect) {
        surface = Rect(surfaceSize)
        // Copies are stored, so later changes to the caller's Rect objects do not move the
        // overlay.
        this.extractionArea = if (useCenterCrop) centerCropRect(extractionArea) else Rect(extractionArea)
        // Style changes reach the frame colour only on the next calculate.
        framePaint.color = styleMap[R.attr.ixrerex_scanOverlay] ?: Color.WHITE
    }

    override fun update(extractionUpdate: ExtractionUpdateInterface<*>) {}

    override fun doDraw(canvas: Canvas) {
        if (visibility.get() != View.VISIBLE || extractionArea.isEmpty) return
        val area = extractionArea
        // The top and bottom bands span the full width, the left and right bands only the area's
        // height. With a 1080x1920 surface and area (90,600,990,1200), they cover y 0-600, y
        // 1200-1920, x 0-90 and x 990-1080.
        canvas.drawRect(0f, 0f, surface.width().toFloat(), area.top.toFloat(), shadePaint)
        canvas.drawRect(0f, area.bottom.toFloat(), surface.width().toFloat(), surface.height().toFloat(), shadePaint)
        canvas.drawRect(0f, area.top.toFloat(), area.left.toFloat(), area.bottom.toFloat(), shadePaint)
        canvas.drawRect(area.right.toFloat(), area.top.toFloat(), surface.width().toFloat(), area.bottom.toFloat(), shadePaint)
        canvas.drawRect(area, framePaint)
    }

    override fun setVisible(visible: Boolean) {
        visibility.set(if (visible) View.VISIBLE else View.INVISIBLE)
    }
}
