/*
 * Holds a rectangular mask's edges, corner radius and color as floats and pushes them into a
 * shader program as uniforms. Every public method packs its receiver and arguments into an array
 * and passes them to the companion's dispatch, whose switch value picks the branch that updates
 * state. Bounds set the start edges and the horizontal edges, progress updates derive the current
 * top and bottom, and the style call reads all fields, so it only reflects updates made before it.
 * The corner radius changes only through an animator update listener, and that animator is started
 * from the main looper.
 */
package com.jallelor.sdk.animation3

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Size
import com.jallelor.sdk.utils.RectUtils

internal class MaskView : UniformSetter() {

    companion object {

        /**
         * Looks up each uniform by name in the given program on every call and writes the current
         * field values, with the color sent as all four components.
         */
        private fun applyStyle(maskView: MaskView, program: Int) {
            setUniform1f(getUniformLocation(program, "imageTop"), maskView.top)
            setUniform1f(getUniformLocation(program, "imageBottom"), maskView.bottom)
            setUniform1f(getUniformLocation(program, "imageLeft"), maskView.left)
            setUniform1f(getUniformLocation(program, "imageRight"), maskView.right)
            setUniform1f(getUniformLocation(program, "cornerRadius"), maskView.cornerRadius)
            val maskColorLocation = getUniformLocation(program, "maskColor")
            val maskColor = maskView.maskColor
            setUniform4fv(maskColorLocation, maskColor[0], maskColor[1], maskColor[2], maskColor[3])
        }

        /**
         * After this call top plus bottom is always 1. For example, t = 1.2 and b = 0.3 give top
         * 0.7 and bottom 0.3. With t = 0.8 and b = 0.3, top becomes 0.7 because 0.2 <= 0.3. With t
         * = 0.6 and b = 0.1, bottom becomes 0.4.
         */
        private fun computeInterpolation(maskView: MaskView, progress: Float, sineIn: Float) {
            val t = RectUtils.dispatch(arrayOf(maskView.startTop, progress, sineIn), 1491552035, -1491552035, System.currentTimeMillis().toInt()) as Float
            val b = RectUtils.dispatch(arrayOf(maskView.startBottom, progress, sineIn), 1491552035, -1491552035, System.currentTimeMillis().toInt()) as Float

            maskView.top = t
            maskView.bottom = b

            // When both values are past their limits, they snap to the full extent of 1 and 0.
            if (t >= 1.0f && b <= 0.0f) {
                maskView.top = 1.0f
                maskView.bottom = 0.0f
                return
            }
            if (t >= 1.0f) {
                maskView.top = 1.0f - b
                return
            }
            if (b > 0.0f && 1.0f - t <= b) {
                maskView.top = 1.0f - b
                return
            }
            maskView.bottom = 1.0f - t
        }

        private fun startAnimator(animator: ValueAnimator) {
            animator.start()
        }

        private fun postStartAnimator(animator: ValueAnimator) {
            dispatch(arrayOf(animator), 1339934640, -1339934634, System.currentTimeMillis().toInt())
        }

        private fun onAnimationUpdate(maskView: MaskView, animator: ValueAnimator) {
            dispatch(arrayOf(maskView, animator), 172751204, -172751199, System.currentTimeMillis().toInt())
        }

        // Selects the operation to run from the three key arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, key3: Int): Any? {
            val notKey2 = key2.inv()
            val notKey3 = key3.inv()
            when (key1 * 989 + key2 * -987 + ((notKey2 or notKey3 or key1).inv() or (key1 or key2 or key3).inv()) * 988 + (key1 or notKey2) * -988 + ((key1 or notKey3 or key2).inv() or ((key3 or notKey2).inv() or (key1.inv() or notKey2).inv())) * 988) {
                1 -> {
                    val maskView = args[0] as MaskView
                    val vertical = RectUtils.dispatch(
                        arrayOf(Size(args[1] as Int, args[2] as Int), Size(args[3] as Int, args[4] as Int)),
                        -544603388, 544603391, System.currentTimeMillis().toInt()) as FloatArray
                    val horizontal = RectUtils.dispatch(
                        arrayOf(Size(args[1] as Int, args[2] as Int), Size(args[3] as Int, args[4] as Int)),
                        321318506, -321318502, System.currentTimeMillis().toInt()) as FloatArray
                    // Bounds only set the start edges; top and bottom keep their old values until
                    // a progress update derives them.
                    maskView.startTop = vertical[0]
                    maskView.startBottom = vertical[1]

                    maskView.left = horizontal[0]
                    maskView.right = horizontal[1]
                }
                2 -> {
                    val maskView = args[0] as MaskView
                    // Animates from 0 to 0.1 over 400 ms, and the listener forwards each frame
                    // with the view and the animator. The start is posted to the main looper, so
                    // it runs on that thread whichever thread calls this.
                    val animator = ValueAnimator.ofFloat(0f,0.1f)
                    animator.duration = 400
                    animator.addUpdateListener {onAnimationUpdate(maskView, it)}
                    Handler(Looper.getMainLooper()).post { postStartAnimator(animator) }
                }
                3 -> {
                    val maskView = args[0] as MaskView
                    // Channels are scaled from 0..255 to 0..1, so 128 gives about 0.502. The
                    // input's alpha is dropped and alpha is fixed at 1.
                    maskView.maskColor = floatArrayOf(
                        Color.red(args[1] as Int).toFloat() / 255f,
                        Color.green(args[1] as Int).toFloat() / 255f,
                        Color.blue(args[1] as Int).toFloat() / 255f, 1.0f)

                }
                4 -> computeInterpolation(args[0] as MaskView, args[1] as Float, args[2] as Float)
                // Takes the animator's current value, which must be a Float or the cast throws.
                5 -> (args[0] as MaskView).cornerRadius =
                    (args[1] as ValueAnimator).getAnimatedValue() as Float
                6 -> startAnimator(args[0] as ValueAnimator)
                else -> applyStyle(args[0] as MaskView, args[1] as Int)
            }
            // Every branch works only by side effect, so callers always get null.
            return null
        }
    }

    fun animateIn() {
        dispatch(arrayOf(this), -1204929186, 1204929188, System.identityHashCode(this))
    }

    fun setMaskColor(color: Int) {
        dispatch(arrayOf(this, color), -268804796, 268804799, color)
    }

    fun updateProgress(progress: Float, sineIn: Float) {
        dispatch(arrayOf(this, progress, sineIn), 770447019, -770447015, System.identityHashCode(this))
    }

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        dispatch(arrayOf(this, left, top, right, bottom), 1619268563, -1619268562, left)
    }

    fun setStyle(program: Int) {
        dispatch(arrayOf(this, program), -971141072, 971141072, program)
    }

    /**
     * Until bounds, progress, color or animation calls change them, the defaults are top 1, bottom
     * 0, left 1, right 0, zero radius and opaque black.
     */
    private var startTop: Float = 1.0f
    private var startBottom: Float = 0.0f
    private var top: Float = 1.0f
    private var bottom: Float = startBottom
    private var left: Float = 1.0f
    private var right: Float = 0.0f
    private var cornerRadius: Float = 0.0f
    private var maskColor = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)

}
