/*
 * Touch listener that runs its action when the finger lifts, ignoring touches within interval
 * milliseconds of the last accepted lift.
 */
package norbevel.novi.sportsbook.utils.listeners

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

open class SafeTouchListener(
	var interval: Int = 1000,
	private val onSafeClick: (View) -> Unit,
) : View.OnTouchListener {
	private var lastTimeClicked: Long = 0

	override fun onTouch(v: View, event: MotionEvent?): Boolean {
		if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
			return false
		}
		// Only ACTION_UP records the time and fires; it and throttled events return false, while
		// other actions return true to consume the gesture.
		if (event?.action == MotionEvent.ACTION_UP) {
			lastTimeClicked = SystemClock.elapsedRealtime()
			onSafeClick(v)
			return false
		}
		return true
	}
}
