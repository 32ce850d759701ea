package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * Web view inside a scrolling parent: it takes part in nested scrolling, so the parent scrolls
 * once the page can't, and it reports its scroll changes (view, x, y, old x, old y) to a listener.
 */
class NestedChildWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var scrollChangedListener: ((WebView, Int, Int, Int, Int) -> Unit)? = null

    private var lastTouchY = 0

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnScrollChangedListener(listener: ((WebView, Int, Int, Int, Int) -> Unit)?) {
        scrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.invoke(this, l, t, oldl, oldt)
    }

    /**
     * A drag the page can't follow any further in its direction (past its top or its end) is
     * handed to the scrolling parent. Screen coordinates are read, as the view moves with the parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY.toInt()
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = lastTouchY - event.rawY.toInt()
                lastTouchY = event.rawY.toInt()
                if (dy != 0 && !canScrollVertically(dy)) dispatchNestedScroll(0, 0, 0, dy, null)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        return super.onTouchEvent(event)
    }
}
