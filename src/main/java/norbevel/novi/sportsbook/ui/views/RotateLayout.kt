/*
 * ViewGroup that rotates its first child by a quarter-turn angle. For sideways angles, measurement
 * and layout swap width and height; drawing rotates the canvas about the centre, and touch events
 * are rotated the opposite way before dispatch. Setting the angle triggers a new layout and a
 * redraw, so measure, layout, draw and touch all use the same angle. Only child 0 is measured and
 * laid out.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.max

/**
 * Holds one child and shows it turned by [angle] (a multiple of 90 degrees): for 90 and 270 the
 * child is measured with width and height swapped, drawn rotated about the centre, and touches are
 * turned back into the child's frame.
 */
class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Normalised to 0, 90, 180 or 270 (e.g. -90 becomes 270).
     */
    var angle: Int = 0
        set(value) {
            // Rounds to the nearest quarter-turn and folds the result into 0..359. For example,
            // -90 gives -90 % 360 = -90, plus 360 = 270; 100 rounds to 90; 450 gives 450 % 360 =
            // 90.
            val normalized = ((Math.round(value / 90f) * 90) % 360 + 360) % 360
            // Setting an equal value does nothing, so repeated sets cost no layout pass.
            if (field != normalized) {
                field = normalized
                requestLayout()
                invalidate()
            }
        }

    private val touchMatrix = Matrix()

    /**
     * True for 90 and 270, the angles where the child's width maps to this view's height.
     */
    private val isSideways get() = angle % 180 == 90

    init {
        // ViewGroups are marked as not drawing by default; this clears that flag.
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        if (child == null) {
            // With no child, the layout takes whatever size the specs allow for 0.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
            return
        }
        if (isSideways) {
            // The specs are passed swapped, so a sideways child is offered the parent's height as
            // its width.
            measureChild(child, heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(
                resolveSize(child.measuredHeight, widthMeasureSpec),
                resolveSize(child.measuredWidth, heightMeasureSpec)
            )
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(
                resolveSize(child.measuredWidth, widthMeasureSpec),
                resolveSize(child.measuredHeight, heightMeasureSpec)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return
        // The child gets the layout's size with the sides swapped when it is turned sideways, and
        // is centred so the rotation about the centre lands it on the layout's bounds.
        val childWidth = if (isSideways) b - t else r - l
        val childHeight = if (isSideways) r - l else b - t
        // Re-measures only when the measured size doesn't match the slot, for example when
        // resolveSize cut this view below what the child asked for.
        if (child.measuredWidth != childWidth || child.measuredHeight != childHeight) {
            child.measure(
                MeasureSpec.makeMeasureSpec(max(childWidth, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max(childHeight, 0), MeasureSpec.EXACTLY)
            )
        }
        // For a 200x100 view at 90 degrees, the child is 100x200 at left 50 and top -50, spanning
        // (50,-50) to (150,150); turned about (100, 50), it covers exactly 0..200 by 0..100.
        val left = (r - l - childWidth) / 2
        val top = (b - t - childHeight) / 2
        child.layout(left, top, left + childWidth, top + childHeight)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Canvas.rotate turns clockwise for positive values, so negating the angle makes a
        // positive angle turn the content counter-clockwise.
        canvas.rotate(-angle.toFloat(), width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // An unrotated layout passes events through untouched.
        if (angle == 0) return super.dispatchTouchEvent(event)
        // Rotating by the positive angle undoes the draw rotation and maps screen points back to
        // where the child sits.
        touchMatrix.setRotate(angle.toFloat(), width / 2f, height / 2f)
        // A copy is transformed so the caller's event stays unchanged; the copy is recycled once
        // dispatch returns.
        val rotated = MotionEvent.obtain(event)
        rotated.transform(touchMatrix)
        val handled = super.dispatchTouchEvent(rotated)
        rotated.recycle()
        return handled
    }
}
