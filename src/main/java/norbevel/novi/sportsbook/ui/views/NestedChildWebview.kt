/*
 * WebView subclass that turns on nested scrolling when it is created and forwards every scroll
 * change to an optional lambda after the base handling runs.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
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

    /**
     * The arguments follow onScrollChanged: the view, new x, new y, old x, old y.
     */
    private var scrollChangedListener: ((WebView, Int, Int, Int, Int) -> Unit)? = null

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnScrollChangedListener(listener: ((WebView, Int, Int, Int, Int) -> Unit)?) {
        // Passing null removes the listener.
        scrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The base handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.invoke(this, l, t, oldl, oldt)
    }
}
