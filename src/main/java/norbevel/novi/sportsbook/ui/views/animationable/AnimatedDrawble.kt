/*
 * Drawable that paints a round-capped arc and animates it with two infinite ValueAnimators: one
 * turns the whole arc once every two seconds, and the other changes its length every 600 ms. Each
 * repeat of the length animator switches between a growing and a shrinking phase, and draw reads
 * that phase to work out the arc's start and sweep. start and stop run or cancel both animators
 * together and are ignored when already in that state; subclasses only choose the colour.
 */
package norbevel.novi.sportsbook.ui.views.animationable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The spinner that a CircularProgressButton shows once it has turned into a circle: an arc of the
 * given colour and width that turns and grows/shrinks until it is stopped.
 */
abstract class AnimatedDrawble(
    view: View,
    private val borderWidth: Float,
    @ColorRes color: Int
) : Drawable(), Animatable {

    /**
     * The view is used only to resolve the colour resource through its context.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        strokeCap = Paint.Cap.ROUND
        this.color = ContextCompat.getColor(view.context, color)
    }
    private val arcBounds = RectF()
    private var currentGlobalAngle = 0f
    /**
     * Raw animator output, 0 to 300 once running; draw turns it into the visible sweep.
     */
    private var currentSweepAngle = MIN_SWEEP_ANGLE
    /**
     * Advances 60 degrees at the start of each growing phase, shifting where the next cycle
     * begins.
     */
    private var currentGlobalAngleOffset = 0f
    private var modeAppearing = true
    private var running = false

    private val angleAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        interpolator = LinearInterpolator()
        duration = ANGLE_DURATION
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            currentGlobalAngle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    private val sweepAnimator = ValueAnimator.ofFloat(0f, 360f - 2 * MIN_SWEEP_ANGLE).apply {
        interpolator = DecelerateInterpolator()
        duration = SWEEP_DURATION
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            currentSweepAngle = it.animatedValue as Float
            invalidateSelf()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // Each turn the arc alternately grows from its tail and shrinks into its head.
                modeAppearing = !modeAppearing
                // Only the switch into the growing phase moves the offset, so it steps once per
                // full grow-and-shrink cycle.
                if (modeAppearing) currentGlobalAngleOffset = (currentGlobalAngleOffset + 2 * MIN_SWEEP_ANGLE) % 360
            }
        })
    }

    override fun draw(canvas: Canvas) {
        var startAngle = currentGlobalAngle - currentGlobalAngleOffset
        var sweepAngle = currentSweepAngle
        // Growing: the sweep runs from 30 at the animator's 0 to 330 at its 300. Shrinking: the
        // start moves forward by the animator value and the sweep is 360 - value - 30, so the end
        // stays at start + 330 while the tail catches up, from 330 long down to 30.
        if (modeAppearing) {
            sweepAngle += MIN_SWEEP_ANGLE
        } else {
            startAngle += sweepAngle
            sweepAngle = 360 - sweepAngle - MIN_SWEEP_ANGLE
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Inset by half the stroke width, plus half a pixel, so the stroke stays inside the
        // bounds.
        arcBounds.set(
            bounds.left + borderWidth / 2f + 0.5f,
            bounds.top + borderWidth / 2f + 0.5f,
            bounds.right - borderWidth / 2f - 0.5f,
            bounds.bottom - borderWidth / 2f - 0.5f
        )
    }

    override fun start() {
        // The flag keeps a second start from restarting the animators mid-cycle.
        if (running) return
        running = true
        angleAnimator.start()
        sweepAnimator.start()
        invalidateSelf()
    }

    override fun stop() {
        if (!running) return
        running = false
        // Both animators are cancelled; draw still paints the arc at its last angles.
        angleAnimator.cancel()
        sweepAnimator.cancel()
        invalidateSelf()
    }

    override fun isRunning() = running

    /**
     * Alpha and colour filter act on the single paint used for the arc.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the arc leaves most of the bounds clear.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        /**
         * The drawn sweep never drops below this many degrees, and the length animator's range is
         * 360 minus twice this value.
         */
        const val MIN_SWEEP_ANGLE = 30f
        const val ANGLE_DURATION = 2000L
        const val SWEEP_DURATION = 600L
    }
}

/** The red spinner (the default of the register buttons). */
class CircularRedAnimatedDrawable(view: View, borderWidth: Float) :
    AnimatedDrawble(view, borderWidth, norbevel.novi.sportsbook.R.color.colorRedRegistration)

/** The grey spinner on primary buttons (partial cash-out apply). */
class CircularPrimaryGraylAnimatedDrawable(view: View, borderWidth: Float) :
    AnimatedDrawble(view, borderWidth, norbevel.novi.sportsbook.R.color.colorPrimaryGreyDark)
