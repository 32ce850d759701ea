package com.velbetec.novilogger.utils

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses the RenderScript API to blur bitmaps
 *
 * @param rs the RenderScript context created elsewhere
 */
class RSBlurProcessor(private val rs: RenderScript) {

    companion object {
        const val MAX_RADIUS = 25.0f
    }

    /** Asynchronously blurs the supplied bitmap and calls the method supplied as an argument
     * @param bitmap the bitmap to be blurred
     * @param radius the radius of the block to average out the blur (higher is blurrier). Maximum radius is 25.0f which also is the default
     * @param repeat the number of extra times to blur (more times can be used to simulate a more blurred radius)
     * @param onResult the method to be called with the blurred [Bitmap]
     * @return nothing, the [bitmap] supplied is blurred in place
     */
    fun blurAsync(bitmap: Bitmap, radius: Float = MAX_RADIUS, repeat: Int = 5, onResult: (Bitmap) -> Unit) {
        // Launched on Main so onResult runs on the main thread, while the blur itself runs on IO.
        CoroutineScope(Dispatchers.Main).launch {
            val blurredBitmap = withContext(Dispatchers.IO) { blurOperation(bitmap, radius, repeat) }
            onResult(blurredBitmap)
        }
    }

    /**
     * Blurs the passed bitmap
     * @param bitmap the bitmap to be blurred
     * @param radius the radius of the block to average out the blur (higher is blurrier). Maximum radius is 25.0f which also is the default
     * @param repeat the number of extra times to blur (more times can be used to simulate a more blurred radius)
     * @return the supplied [bitmap], blurred in place
     */
    fun blur(bitmap: Bitmap, radius: Float = MAX_RADIUS, repeat: Int = 0): Bitmap =
        blurOperation(bitmap, radius, repeat)

    private fun blurOperation(bitmap: Bitmap, radius: Float = MAX_RADIUS, repeat: Int = 0): Bitmap {
        // Radii above MAX_RADIUS are clamped down to it; nothing here raises low or negative
        // values.
        val actualRadius = if (radius > MAX_RADIUS) MAX_RADIUS else radius
        val width = bitmap.width
        val height = bitmap.height

        // The allocation matches the bitmap's size so copyFrom and copyTo move whole images
        // between them.
        val inAlloc = Allocation.createTyped(
            rs,
            Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height).setMipmaps(true).create()
        )
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        scriptIntrinsicBlur.setRadius(actualRadius)
        inAlloc.copyFrom(bitmap)
        // Input and output use separate allocations; the output is copied back to the input
        // so each pass blurs the previous pass's result.
        val outAlloc = Allocation.createTyped(rs, inAlloc.type)
        scriptIntrinsicBlur.setInput(inAlloc)
        // One pass always runs; repeat only adds extra passes, so repeat = 5 gives six blurs in
        // total.
        scriptIntrinsicBlur.forEach(outAlloc)
        repeat(repeat) {
            inAlloc.copy2DRangeFrom(0, 0, width, height, outAlloc, 0, 0)
            scriptIntrinsicBlur.forEach(outAlloc)
        }
        outAlloc.copyTo(bitmap)
        // All native objects are destroyed on every call, so none are reused between blurs.
        inAlloc.destroy()
        outAlloc.destroy()
        scriptIntrinsicBlur.destroy()
        return bitmap
    }
}
