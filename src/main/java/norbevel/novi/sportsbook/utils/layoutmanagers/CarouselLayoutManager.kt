/*
 * Linear layout manager whose programmatic smooth scrolls use a custom speed, faster when the
 * target is the first item. Each call builds a one-off LinearSmoothScroller that reuses this
 * manager's scroll vector and starts it at the target position.
 */
package norbevel.novi.sportsbook.utils.layoutmanagers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
	LinearLayoutManager(context, orientation, reverseLayout) {
	private val defaultFactor = 150F
	private val scrollToStartFactor = 50F

	override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {

		val factor = when (position) {
			0 -> scrollToStartFactor
			else -> defaultFactor
		}

		val linearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
			override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
				return this@CarouselLayoutManager.computeScrollVectorForPosition(targetPosition)
			}

			override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
				// Milliseconds per pixel is the factor divided by the screen density: at 480 dpi,
				// 150/480 is about 0.31 ms, while position 0 gives 50/480, about 0.10 ms, so it
				// scrolls three times faster.
				return displayMetrics?.let { (factor / (it.densityDpi)) } ?: super.calculateSpeedPerPixel(
					displayMetrics
				)
			}
		}
		linearSmoothScroller.targetPosition = position
		startSmoothScroll(linearSmoothScroller)
	}

}
