/*
 * Helpers for lifting a view out of its hierarchy. removeFromParent detaches the view, logging
 * instead of throwing on failure. getScreenShot copies the view's current pixels from its window
 * with PixelCopy and reports the bitmap, or null, on the main thread.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window

fun View.removeFromParent() {
    try {
        (parent as? ViewGroup)?.removeView(this)
    } catch (ex: Exception) {
        Log.e("ViewUtils", "View.removeFromParent", ex)
    }
}

fun View.getScreenShot(window: Window?, callback: (Bitmap?) -> Unit) {
    window ?: return
    // A zero width or height cannot make a bitmap, so the callback gets null at once; a null
    // window returns without calling it at all.
    if (width == 0 || height == 0) {
        callback(null)
        return
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // PixelCopy's rect is in window coordinates, so the view's position inside its window selects
    // the region.
    val coordinates = intArrayOf(0, 0).also { getLocationInWindow(it) }
    val rect = Rect(
        coordinates[0], coordinates[1],
        coordinates[0] + width, coordinates[1] + height
    )
    try {
        PixelCopy.request(
            window, rect, bitmap,
            {
                if (it == PixelCopy.SUCCESS) {
                    callback(bitmap)
                } else {
                    callback(null)
                }
            },
            Handler(Looper.getMainLooper())
        )
    } catch (e: Exception) {
        Log.e("PictureInPictureView", "getScreenshotFromView", e)
        // Failed requests also report null, so callers still get one callback.
        callback(null)
    }

}
