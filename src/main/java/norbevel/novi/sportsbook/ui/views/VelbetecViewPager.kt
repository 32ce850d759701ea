/*
 * A ViewPager that can turn off user swiping and move forward by code. setIsSwipeAllowed gates
 * both touch overrides. The intercept path stores each down event's x so that moves can be checked
 * against a disabled direction.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class VelbetecViewPager : ViewPager {

    enum class SwipeDirection {
        LEFT, RIGHT, VOID
    }

    class SwipeHelper {
        var oldX = 0.0f
        /**
         * A drag toward smaller x (oldX 100, newX 60) gives RIGHT. Zero or positive movement gives
         * LEFT, and VOID is never returned.
         */
        fun swipeDirection(newX: Float): SwipeDirection {
            return if ((oldX - newX) > 0) {
                SwipeDirection.RIGHT
            } else {
                SwipeDirection.LEFT
            }
        }
    }

    private val swipeHelper = SwipeHelper()
    /**
     * Starts as VOID, which swipeDirection never returns, so no move is filtered while it stays
     * VOID.
     */
    private var disabledSwipeDirection = SwipeDirection.VOID
    private var isSwipeAllowed: Boolean? = true

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun next() {
        adapter?.let {
            // With 3 pages, item 1 advances to 2, but item 2 stays because 3 > 3 is false.
            if (it.count > currentItem + 1) {
                currentItem++
            }
        }

    }

    fun setIsSwipeAllowed(value: Boolean) {
        isSwipeAllowed = value
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isSwipeAllowed == false) {
            return false
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                swipeHelper.oldX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = ev.x
                if (disabledSwipeDirection == swipeHelper.swipeDirection(newX)) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (isSwipeAllowed == false) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
