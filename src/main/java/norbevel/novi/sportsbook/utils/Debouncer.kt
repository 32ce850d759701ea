package norbevel.novi.sportsbook.utils

import android.os.Handler
import android.os.SystemClock
import android.view.View

/**
* Debouncer
*
* Delay a click event by a passed interval in milliseconds to prevent multi clicks. Introducing a Debouncer class, which is based on a Handler.
* Android's Handler class allows us to schedule messages and runnables to be executed as some point in the future
*
*/

abstract class Debouncer(private val listener: OnDebounceListener?, private var minimumInterval: Long, val isNumeric: Boolean = false) {
    private var lastClickTimeStamp = -1L
    private val handler = Handler()
    private val TAG = "Debouncer"

    interface OnDebounceListener {
        fun onDebounce(data: Any?)
        fun onDebounceFinish(data: Any?)
    }

    open fun onDebouncedTextChange(text: String?) {
        text?.let {
            val previousClickTimeStamp = lastClickTimeStamp
            lastClickTimeStamp = SystemClock.uptimeMillis()
            // Null text is ignored. A text of one character or less, or an edit arriving within
            // minimumInterval of the previous one, is deferred rather than delivered at once.
            if (previousClickTimeStamp != -1L && (lastClickTimeStamp - previousClickTimeStamp) <= minimumInterval || text.length <= 1) {
                dispatchClick(text)
            } else {
                validClick(text)
            }
        }
    }

    open fun onDebouncedClick(view: View?) {
        val previousClickTimeStamp = lastClickTimeStamp
        lastClickTimeStamp = SystemClock.uptimeMillis()
        // The first click (timestamp still -1) always passes straight through. Later clicks within
        // minimumInterval of the previous one are deferred.
        if (previousClickTimeStamp != -1L && (lastClickTimeStamp - previousClickTimeStamp) <= minimumInterval) {
            dispatchClick(view)
        } else {
            validClick(view)
        }
    }

    private fun dispatchClick(args: Any?) {
        listener?.onDebounce(args)
        // Cancels any pending delivery so only the latest deferred value fires, minimumInterval
        // after the last event.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            validClick(args)
        }, minimumInterval)
    }

    private fun validClick(args: Any?) {
        // Delivers the final value to the listener; every deferred event ends here once the delay
        // elapses.
        listener?.onDebounceFinish(args.let { arg ->
            if (arg is String && isNumeric) {
                RegularExpressions.numeric.replace(arg, "")
            } else {
                arg
            }
        })
    }
}
