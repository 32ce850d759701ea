/*
 * Rotates a bitmap by the orientation's rotation, in degrees.
 */
package com.jallelor.sdk.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.jallelor.sdk.cameray.Orientation

/** Turns a camera frame upright for the screen orientation it was taken in. */
object BitmapCropper {

    @JvmStatic
    fun crop(bitmap: Bitmap, orientation: Orientation): Bitmap {
        // No rotation returns the very same bitmap. Otherwise a new filtered bitmap is made, and
        // 90 swaps width and height.
        if (orientation.rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(orientation.rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
