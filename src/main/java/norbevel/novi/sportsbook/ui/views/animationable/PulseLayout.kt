/*
 * FrameLayout that draws a filled circle behind its children. While pulsing, it grows the circle's
 * radius from zero to the largest size that fits while fading its alpha from 160 to 0, and repeats
 * without end until stopped or detached.
 */
package norbevel.novi.sportsbook.ui.views.animationable

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import kotlin.math.min

/**
 * Draws a circle that grows and fades out again and again behind its content while the pulse runs
 * (e.g. while the voice search listens).
 */
class PulseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorDeepPink)
        style = Paint.Style.FILL
    }

    /** Radius of the pulse as a share of the largest circle that fits, 0..1. */
    private var pulseScale = 0f
        set(value) {
            field = value
            // Each change redraws, which also picks up the paint alpha set by the fade animator,
            // since a Paint change alone triggers no redraw.
            invalidate()
        }

    private var pulseAnimator: AnimatorSet? = null

    val isPulsing get() = pulseAnimator?.isRunning == true

    init {
        setWillNotDraw(false)
    }

    fun startPulse() {
        // A running set is left alone, so the pulse doesn't restart mid-cycle.
        if (isPulsing) return
        // Animated by name through setPulseScaleValue, the public setter that ObjectAnimator finds
        // by reflection.
        val scale = ObjectAnimator.ofFloat(this, "pulseScaleValue", 0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        val fade = ObjectAnimator.ofInt(paint, "alpha", 160, 0).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        pulseAnimator = AnimatorSet().apply {
            // The set's duration applies to both animators, keeping radius and fade in step.
            duration = PULSE_DURATION
            playTogether(scale, fade)
            start()
        }
    }

    fun stopPulse() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // Clearing the scale makes onDraw skip the circle.
        pulseScale = 0f
    }

    @Suppress("unused") // animated by name
    fun setPulseScaleValue(value: Float) {
        pulseScale = value
    }

    override fun onDraw(canvas: Canvas) {
        if (pulseScale > 0f) {
            // Drawn before super so the children appear over the circle; for example, a 200x100
            // view at scale 0.5 gets radius 25.
            canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f * pulseScale, paint)
        }
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animators when the view leaves the window.
        stopPulse()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PULSE_DURATION = 1200L
    }
}
