/*
 * Asks ancestor views to stop intercepting touches whenever the gesture detector's onTouchEvent
 * returns true or more than one pointer is down, so the page keeps the gesture. Every touch event
 * goes through the lazily created detector first and then to the base WebView handling.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader

/**
 * Webview with special custom scrolling behavior:
 * keeps touch events from the parent while scrolling horizontally or touching with several pointers.
 * */
class InsideScrollWebView(context: Context, attrs: AttributeSet? = null) : WebViewWithCustomHeader(context, attrs) {

    init {
        // This is a static WebView setting, so it covers every WebView in the process, not only
        // this one.
        setWebContentsDebuggingEnabled(false)
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

    }

    private val scrollingHorizontallyGestureListener by lazy { ScrollHorizontallyGestureListener() }

    private val scrollingHorizontallyGestureDetector by lazy { GestureDetector(context, scrollingHorizontallyGestureListener) }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrollingHorizontally = scrollingHorizontallyGestureDetector.onTouchEvent(event)
        if (event.pointerCount > 1 || scrollingHorizontally) {
            // The framework clears this request at the next ACTION_DOWN, so the call must happen
            // again for each new gesture.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun loadUrl(url: String) {
        loadUrlWithParams(url)
    }


}
