/*
 * Shows a RecyclerView that can be turned 180 degrees and reports a left-to-right swipe. Below API
 * 30, calling the lambda from notifyForRotationChange sets both the view's rotation and a canvas
 * angle used in dispatchDraw. It also sets isRotatedLeft, which makes dispatchTouchEvent map touch
 * points through the rotation. In that mode onTouchEvent scrolls the list itself from move deltas
 * and flings on release. On API 30 and above, drawing, touch handling and rotation changes fall
 * back to RecyclerView, but the swipe check still runs.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.utils.webclients.RotationListener
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class NoviRotatableRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Written only by the rotation lambda; it suppresses swipe detection and turns on touch-point
     * mapping.
     */
    private var isRotatedLeft: Boolean = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var startTouchX = 0f
    private var startTouchY = 0f
    /**
     * Applied around the view centre in dispatchDraw: -180 when rotated left, 0 otherwise.
     */
    private var canvasRotationAngle: Float = 0f

    private var scrollVelocityTracker: ScrollVelocityTracker = ScrollVelocityTracker()
    /**
     * Touch slop in pixels; a release within this distance of the down point on both axes counts
     * as a click.
     */
    private val clickThreshold = ViewConfiguration.get(context).scaledTouchSlop

    private val interceptCustomBehavior = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    var onSwipeRight: () -> Unit = {}

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Below API 30 the down is also fed to onTouchEvent, so start points and the velocity
        // tracker reset even when a child ends up taking the gesture.
        if (!(interceptCustomBehavior)) e?.let {
            if (it.actionMasked == MotionEvent.ACTION_DOWN) {
                onTouchEvent(it)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if ((ev.action) == MotionEvent.ACTION_DOWN) {
            startTouchX = ev.x
            startTouchY = ev.y
        }
        else if ((ev.action) == MotionEvent.ACTION_UP)
        {
            // Uses unmapped coordinates: a down at (100, 300) and up at (260, 350) gives xDiff 160
            // > 120 and yDiff 50 < 200, so the swipe fires and the up is not dispatched further.
            val xDiff = ev.x - startTouchX
            val yDiff = ev.y - startTouchY

            if (!isRotatedLeft && xDiff > 0 && abs(xDiff) > SWIPE_X_THRESHOLD && abs(yDiff) < SWIPE_Y_THRESHOLD) {
                // Swipe from left to right detected
                onSwipeRight()
                return true
            }
        }

        return if (interceptCustomBehavior) {
            super.dispatchTouchEvent(ev)
        } else {
            // A copy is moved so the caller's event keeps its original location.
            val event = MotionEvent.obtain(ev)
            if (isRotatedLeft) {
                // Map the touch point through the view's rotation around its center
                val newX: Float
                val newY: Float
                val pivotX = width / 2f
                val pivotY = height / 2f
                // With rotation 180, cos is -1 and sin is about 0, so a point maps to (2*pivotX -
                // x, 2*pivotY - y); in a 400x800 view, (100, 200) becomes (300, 600).
                val angle = Math.toRadians(rotation.toDouble())
                newX =
                    ((ev.x - pivotX) * cos(angle) - (ev.y - pivotY) * sin(angle) + pivotX).toFloat()
                newY =
                    ((ev.y - pivotY) * cos(angle) + (ev.x - pivotX) * sin(angle) + pivotY).toFloat()
                event.setLocation(newX, newY)
            }

            super.dispatchTouchEvent(event)
        }
    }



    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (interceptCustomBehavior) return super.onTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startTouchX = e.x
                startTouchY = e.y
                lastTouchX = e.x
                lastTouchY = e.y
                scrollVelocityTracker.clear()

            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = e.x - lastTouchX
                val deltaY = e.y - lastTouchY
                // Deltas are negated, so a finger moving down 30 px calls scrollBy(0, -30).
                scrollBy(-deltaX.toInt(), -deltaY.toInt())
                scrollVelocityTracker.addMovement(e)
                lastTouchX = e.x
                lastTouchY = e.y
            }

            MotionEvent.ACTION_UP -> {
                val deltaX = abs(e.x - startTouchX)
                val deltaY = abs(e.y - startTouchY)

                // Check if this was a click event rather than a scroll
                if (deltaX < clickThreshold && deltaY < clickThreshold) {
                    scrollVelocityTracker.clear()
                    super.onTouchEvent(e)
                    return true
                }

                scrollVelocityTracker.addMovement(e)
                // Units of 1000 give pixels per second; this is a no-op if no movement was
                // recorded.
                scrollVelocityTracker.computeCurrentVelocity()

                // Only vertical velocity is used; the fling's horizontal part is always 0.
                val velocityY = scrollVelocityTracker.getYVelocity().toInt()

                // The vertical velocity drives a vertical fling, negated to match scrollBy; touch
                // points are already mapped through the rotation, so the sign is the same either way.
                fling(0, -velocityY)

                scrollVelocityTracker.clear()
            }
        }

        // Returning true below API 30 keeps this view receiving the rest of each gesture.
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (interceptCustomBehavior) {
            super.dispatchDraw(canvas)
        } else {
            canvas.save()
            // save and restore keep the rotation from leaking into drawing done after the
            // children.
            canvas.rotate(canvasRotationAngle, (width / 2).toFloat(), (height / 2).toFloat())
            super.dispatchDraw(canvas)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (interceptCustomBehavior) return
        // notifyForRotationChange() returns the lambda, which is invoked at once to reapply the
        // left-rotated state after reattachment.
        if (isRotatedLeft) notifyForRotationChange()(RotationListener.RotationStatus.LeftRotated)
    }

    private fun setCanvasRotationAngle(angle: Float) {
        this.canvasRotationAngle = angle
        // Invalidating makes dispatchDraw run again with the new angle.
        invalidate()
    }

    /**
     * Returns a new lambda on each call; nothing changes until it is invoked, and on API 30+
     * invoking it has no effect.
     */
    fun notifyForRotationChange(): (RotationListener.RotationStatus) -> Unit = {
        if (interceptCustomBehavior) {
            // do nothing
        } else {
            when (it) {
                RotationListener.RotationStatus.LeftRotated -> {
                    setCanvasRotationAngle(-180f)
                    rotation = 180f
                    overScrollMode = View.OVER_SCROLL_NEVER
                    isRotatedLeft = true
                }

                RotationListener.RotationStatus.RightRotated -> {
                    setCanvasRotationAngle(0f)
                    rotation = 0f
                    overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                    isRotatedLeft = false
                }
            }
        }
    }

    /**
     * Obtains a VelocityTracker lazily on the first movement, and clear recycles and drops it; the
     * getters return 0 when none exists.
     */
    private inner class ScrollVelocityTracker {
        private var velocityTracker: VelocityTracker? = null

        fun addMovement(event: MotionEvent) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
        }

        fun computeCurrentVelocity() {
            velocityTracker?.computeCurrentVelocity(1000)
        }

        fun getXVelocity(): Float {
            return velocityTracker?.xVelocity ?: 0f
        }

        fun getYVelocity(): Float {
            return velocityTracker?.yVelocity ?: 0f
        }

        fun clear() {
            velocityTracker?.clear()
            velocityTracker?.recycle()
            velocityTracker = null
        }
    }

    companion object {

        /**
         * Compared directly against raw event coordinates, so these are pixels, not dp.
         */
        private const val SWIPE_X_THRESHOLD = 120
        private const val SWIPE_Y_THRESHOLD = 200
    }
}
