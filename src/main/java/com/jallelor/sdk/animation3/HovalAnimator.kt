/*
 * Grows a centered box with a 0.75 width-to-height ratio for a shader. setAnimating starts a run,
 * and each updateAnimating call turns elapsed time into a scale capped at 0.5. updateLayout adds
 * that scale to the base width and derives the box's size and offset, which setUniforms then
 * uploads. The source size must be set first, because the layout divides by it.
 */
package com.jallelor.sdk.animation3

import android.util.Size
import kotlin.math.min

class HovalAnimator: UniformSetter() {
    companion object

    @JvmField
    var running: Boolean = false

    private var sourceHeight:Int = 0
    private var sourceWidth:Int = 0
    private var lastFrameTime:Long = 0
    private var progress:Float = 0f
    private var currentScale:Float = 0f
    private var relativeWidth:Float = 0f
    private var baseWidth = 0.9f
    private val offset = floatArrayOf(0f, 0f)
    private val size = floatArrayOf(0f, 0f)
    @JvmField
    var startMillis: Long = 1L

    /**
     * Timing is reset only when going from stopped to running, so calling this with true while
     * already running keeps the current progress.
     */
    fun setAnimating(animating: Boolean) {
        if(!running) {
            if (animating) {
                startMillis = System.currentTimeMillis()
                lastFrameTime = 0L
                progress = 0f
            }
        }
        running = animating
    }

    fun isAnimating() = running

    fun setSourceSize(width: Int, height: Int) {
        sourceWidth = width
        sourceHeight = height
        // NaN compares unequal to every value, so the next updateLayout always recomputes.
        relativeWidth = Float.NaN
        updateLayout()
    }

    fun setBaseWidth(value: Float) {
        // Takes effect only the next time updateLayout runs with a changed total.
        baseWidth = value
    }

    private fun updateLayout() {

        val newScale = baseWidth + currentScale

        if(newScale != relativeWidth) {
            relativeWidth = newScale

            val imageSize = Size(sourceWidth, sourceHeight)

            val aspect = imageSize.width.toFloat() / imageSize.height
            var targetPortrait = 0.75f
            // Example: a 1000x800 source at 0.9 is wider than tall, so its height is 720 and its
            // width 540.
            if (!(aspect <= 1)) {
                size[1] = relativeWidth * imageSize.height
                size[0] = size[1] * targetPortrait
            } else {
                size[0] = relativeWidth * imageSize.width
                size[1] = size[0] / targetPortrait
            }

            // Offsets are fractions of the source that center the box; for the example, ox =
            // (500-270)/1000 = 0.23 and oy = (400-360)/800 = 0.05.
            val oy = ((imageSize.height/2f)-(size[1]/2f))/imageSize.height
            val ox = ((imageSize.width/2f)-(size[0]/2f))/imageSize.width
            offset[0] = ox
            offset[1] = oy
        }

    }

    fun updateAnimating(){
        recalculate()
        val scale = getScale()
        if(currentScale != scale) {
            currentScale = scale
            updateLayout()
        }
    }

    // Progress is measured from the first frame seen while running
    private fun recalculate() {
        if(!running) return
        val now = System.currentTimeMillis()
        val elapsed = (now - startMillis) / 1000f
        if (lastFrameTime == 0L) {
            lastFrameTime = now
        }
        progress = elapsed - (lastFrameTime - startMillis) / 1000f
    }

    private fun getScale(): Float {
        // Growth stops half a second after the first frame, for example 0.9 + 0.5 = 1.4.
        return min(progress, .5f)
    }

    fun setUniforms(uni: Int) {
        setUniform2fv(getUniformLocation(uni, "hovalSize"), size[0], size[1])
        setUniform2fv(getUniformLocation(uni, "hovalOffset"), offset[0], offset[1])
        setUniform1f(getUniformLocation(uni, "hovalRelativeWidth"), relativeWidth)
        setUniform1f(getUniformLocation(uni, "animationDuration"), 0.6f)
    }
}
