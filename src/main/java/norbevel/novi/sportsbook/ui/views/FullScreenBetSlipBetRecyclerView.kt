/*
 * A RecyclerView that, only while the screen is flagged as rotated left, stops nested scrolling
 * when the user pulls down from the top of the list. The function returned by
 * notifyForRotationChange sets or clears that flag. dispatchTouchEvent reads the flag on every
 * touch event.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.sportsbook.utils.webclients.RotationListener

class FullScreenBetSlipBetRecyclerView : RecyclerView {

    private var isRotatedLeft = false
    /**
     * Y of the previous touch event; comparing against it tells a downward drag from an upward
     * one.
     */
    private var lastY: Float

    constructor(context: Context) : super(context) {
        lastY = 0F
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lastY = 0F
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        lastY = 0F
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
       if (!isRotatedLeft) return super.dispatchTouchEvent(ev)

        // Checked before handling the event: true when the list cannot scroll further up.
        val isScrolledToTop = !this.canScrollVertically(-1)

        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                setNestedScrollingEnabled(true) /* re-enable nested scrolling at the start of each gesture */
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: with lastY at 100 and the new event at 120 while at the top, the finger
                // moves down and nested scrolling is turned off until the next ACTION_DOWN.
                if (isScrolledToTop && ev.y > lastY)
                    setNestedScrollingEnabled(false) /* pulling down while at the top stops nested scrolling */
            }
        }
        // Updated on every event, including ACTION_DOWN, so the first MOVE compares against where
        // the finger landed.
        lastY = ev.y

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns a callback for a rotation source to call; RightRotated clears the flag and restores
     * nested scrolling in case a gesture left it disabled.
     */
    fun notifyForRotationChange() : (RotationListener.RotationStatus) -> Unit = { rotationStatus ->

        isRotatedLeft = when(rotationStatus) {
            RotationListener.RotationStatus.RightRotated -> {
                setNestedScrollingEnabled(true)
                false
            }
            RotationListener.RotationStatus.LeftRotated -> {
                true
            }
        }

    }
}
