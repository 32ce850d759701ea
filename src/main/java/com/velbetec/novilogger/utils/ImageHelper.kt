/*
 * Snapshots a view by letting it draw itself onto a canvas backed by a newly allocated ARGB_8888
 * bitmap of its current size.
 */
package com.velbetec.novilogger.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

object ImageHelper {

    /**
     * Draws the view, at its laid out size, into a new bitmap; without transparency the bitmap
     * starts white, so see-through parts of the view show white.
     */
    fun getBitmap(view: View, transparent: Boolean = true): Bitmap {
        // Before layout the width or height is 0, which Bitmap.createBitmap rejects with an
        // exception.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!transparent) {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }
}
