/*
 * Draws a light band sweeping across the image as a loading effect, and sizes itself from the
 * screen width. The first start builds one ValueAnimator, and each of its progress values rebuilds
 * the paint's gradient and redraws. onDraw lays that gradient over the image only while the
 * running flag is set. Each finished pass restarts itself after a pause until stopShimmer clears
 * the flag and cancels.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

class ShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var running = false
    private val paint = Paint().apply {
        this.style = Paint.Style.FILL
        color = 0xFFCCCCCC.toInt()
        // MULTIPLY leaves pixels under the white center unchanged and darkens those under the grey
        // edges; the shader replaces this color.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }
    private val centerColor = Color.WHITE
    private var edgeColor = 0xFFCCCCCC.toInt()
    private val animatorLazy: Lazy<ValueAnimator> = lazy { shimmerAnimator() }

    // Shimmers in from left to right across view
    private fun shimmerAnimator(): ValueAnimator =
        ValueAnimator.ofFloat(-0.2f, 1.2f).setDuration(2000).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { setProgress(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (running) {
                        // Only passes after the first wait; the first starts at once.
                        startDelay = 2000
                        start()
                    }
                }
            })
        }

    private fun getAnimator() = animatorLazy.value

    private fun setProgress(progress: Float) {
        // Width 300, progress -0.2: the gradient spans x from -60 to 0.
        paint.shader = LinearGradient(
            progress * width, 0.5f * height, progress * width + width * 0.2f, height * 0.5f,
            intArrayOf(edgeColor, centerColor, edgeColor), null, Shader.TileMode.CLAMP)

        invalidate()
    }

    fun startShimmer() {
        if (!running) {
            getAnimator().start()
            running = true
        }
    }

    fun stopShimmer() {
        running = false
        // running is cleared first, so cancel's end callback does not schedule another pass.
        getAnimator().cancel()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOverlay(canvas)
    }

    private fun drawOverlay(canvas: Canvas) {
        if (running) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A third of the screen width, height keeps a fixed aspect ratio
        val w = context.resources.displayMetrics.widthPixels / 3
        // Screen 1080 wide gives w 360 and h 106, truncated from 106.17.
        val h = (w.div(3.390625f)).toInt()
        setMeasuredDimension(w, h)
        (layoutParams as FrameLayout.LayoutParams).bottomMargin = h
    }

    companion object {
        /** Sum 8: (view) stops the shimmer, (view, flag) starts or stops it by the flag. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val view = args[0] as ShimmerView
            // Only a Boolean true starts; null, a missing flag or any other value stops.
            if (args.size > 1 && args[1] == true) view.startShimmer() else view.stopShimmer()
            return null
        }
    }
}
