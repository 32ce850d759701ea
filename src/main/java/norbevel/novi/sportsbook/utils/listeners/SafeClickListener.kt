/*
 * Click listener that drops clicks arriving within interval milliseconds of the last accepted one.
 */
package norbevel.novi.sportsbook.utils.listeners

import android.os.SystemClock
import android.view.View

open class SafeClickListener(
	var interval: Int = 1000,
	private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

	private var lastTimeClicked: Long = 0
	override fun onClick(v: View) {
		// Rejected clicks do not reset the timer, so the window counts from the last accepted
		// click.
		if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) return
		lastTimeClicked = SystemClock.elapsedRealtime()
		onSafeClick(v)
	}
}
