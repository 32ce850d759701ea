/*
 * Computes mask edges as fractions of the preview view: the band that a frame of given aspect
 * covers when scaled to fill the view's width or height, and an eased move of an edge out to 0 or
 * 1, chosen by key plus offset.
 */
package com.jallelor.sdk.utils

import android.util.Size

/** Geometry of the preview mask, in 0..1 units of the view. */
object RectUtils {

    /**
     * Sum 0: (start edge, progress, eased progress) moves an edge from its start towards the
     * nearer view edge; sum 3: (view, frame) the top and bottom of the frame filling the view's
     * width; sum 4: (view, frame) its left and right when it fills the view's height.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = when (key + offset) {
        3 -> {
            val view = args[0] as Size
            val frame = args[1] as Size
            // Frame aspect over view aspect, e.g. view 1080x1920 and frame 3x4: 4/3 * 1080/1920 =
            // 0.75, giving [0.875, 0.125]; a band taller than the view gives values outside 0..1.
            val height = frame.height.toFloat() / frame.width * view.width / view.height
            floatArrayOf(0.5f + height / 2f, 0.5f - height / 2f)
        }
        4 -> {
            val view = args[0] as Size
            val frame = args[1] as Size
            val width = frame.width.toFloat() / frame.height * view.height / view.width
            floatArrayOf(0.5f - width / 2f, 0.5f + width / 2f)
        }
        else -> {
            val start = args[0] as Float
            val eased = args[2] as Float
            // An edge at or past the middle heads for 1, otherwise for 0: start 0.7 with eased 0.5
            // gives 0.7 + 0.3 * 0.5 = 0.85.
            val limit = if (start >= 0.5f) 1f else 0f
            start + (limit - start) * eased
        }
    }
}
