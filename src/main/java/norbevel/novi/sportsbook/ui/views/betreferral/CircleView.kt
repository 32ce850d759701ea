/*
 * Draws a two-layer progress ring: a faint full circle as the track and a round-capped pink arc
 * over it. Setting progress clamps the value and calls invalidate, so onDraw runs again and reads
 * the new value. onDraw rebuilds the oval each time from the current size.
 */
package norbevel.novi.sportsbook.ui.views.betreferral

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import kotlin.math.min

/**
 * The ring of the referral clock: a faint full circle with an arc over it for the share of time
 * that is left ([progress], 1 = all the time left, 0 = none).
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 1f
        set(value) {
            // Out-of-range values are clamped, e.g. 1.4 draws a full ring and -0.2 draws none.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val strokeWidth = dpToPx(4f).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleView.strokeWidth
        color = ContextCompat.getColor(context, R.color.colorBlackTenPercent)
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorDeepPink)
    }
    private val oval = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = dpToPx(DEFAULT_SIZE_DP)
        // resolveSize keeps the 64dp default unless the parent's spec forces an exact size or caps
        // it lower.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval, so shrinking by one stroke width keeps the ring
        // inside the view, e.g. 100 x 80 px with an 8 px stroke gives a 72 px circle centred at
        // 50, 40.
        val diameter = min(width, height) - strokeWidth
        oval.set(
            (width - diameter) / 2f, (height - diameter) / 2f,
            (width + diameter) / 2f, (height + diameter) / 2f
        )
        canvas.drawOval(oval, trackPaint)
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise; progress 0.25 sweeps 90 degrees
        // to 3 o'clock.
        canvas.drawArc(oval, -90f, 360f * progress, false, arcPaint)
    }

    private companion object {
        const val DEFAULT_SIZE_DP = 64f
    }
}
