/*
 * Treats a scroll as handled only when its horizontal distance is larger than its vertical one.
 * For example, dx -12 and dy 5 return true.
 */
package norbevel.novi.sportsbook.ui.views

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class ScrollHorizontallyGestureListener : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return abs(distanceX) > abs(distanceY)
    }
}
