/*
 * Holds four nullable overlay rectangles and a static dispatcher that returns one of them, chosen
 * by the sum of key and offset.
 */
package com.jallelor.sdk.events

import android.graphics.Rect

data class DebugOverlayRects(
    val faceStartRect: Rect?,
    val faceTargetRect: Rect?,
    val faceRect: Rect?,
    val screenCropRect: Rect?,
) {
    /**
     * The printed prefix is LADebugOverlayRects, not the class name.
     */
    override fun toString(): String =
        "LADebugOverlayRects(faceStartRect=$faceStartRect, faceTargetRect=$faceTargetRect, faceRect=$faceRect, screenCropRect=$screenCropRect)"

    companion object {
        /** The rects by the key sum: 0 start, 3 target, 4 face, 5 screen crop. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            // args[0] must be a DebugOverlayRects or the cast throws ClassCastException; seed is
            // never read.
            val rects = args[0] as DebugOverlayRects
            // Any sum other than 0, 3 or 4 falls to screenCropRect, so key 1 with offset 1 also
            // returns it.
            return when (key + offset) {
                0 -> rects.faceStartRect
                3 -> rects.faceTargetRect
                4 -> rects.faceRect
                else -> rects.screenCropRect
            }
        }
    }
}
