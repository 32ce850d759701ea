/*
 * A ConstraintLayout that hands each touch event to its children as usual and then asks its
 * ancestors not to intercept the gesture, so scrolling parents do not take it over.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchEventInterceptorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    ConstraintLayout(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        // Called after dispatching and on every event, since ancestors clear this request at the
        // start of each new gesture.
        this.requestDisallowInterceptTouchEvent(true)

        return result
    }
}
