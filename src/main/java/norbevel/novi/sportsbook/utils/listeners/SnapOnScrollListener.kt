package norbevel.novi.sportsbook.utils.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import norbevel.novi.sportsbook.ui.views.getSnapPosition

class SnapOnScrollListener(
	private val snapHelper: SnapHelper,
	private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
	var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null,
) : RecyclerView.OnScrollListener() {
	/** enum that represents two types of behavior that determines when
	 * snapping will happen.
	 *   NOTIFY_ON_SCROLL: means when scrolling
	 *   NOTIFY_ON_SCROLL_STATE_IDLE: means when scrolling stops */
	enum class Behavior {
		NOTIFY_ON_SCROLL,
		NOTIFY_ON_SCROLL_STATE_IDLE
	}

	private var snapPosition = RecyclerView.NO_POSITION
	/**
	 * Starts at -1, so the first notification reports -1 as the previous position.
	 */
	private var previouslySnappedPosition = -1

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		if (behavior == Behavior.NOTIFY_ON_SCROLL) {
			maybeNotifySnapPositionChange(recyclerView)
		}
	}

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		// Idle notifies in IDLE mode; in scroll mode idle only reports onStopScroll.
		if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
			maybeNotifySnapPositionChange(recyclerView)
		} else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			// In IDLE mode onStopScroll is never called, since that branch notifies instead.
			onSnapPositionChangeListener?.onStopScroll(recyclerView)
		}
	}

	private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
		// This local shadows the field; the comparison uses this.snapPosition for the stored
		// value.
		val snapPosition = snapHelper.getSnapPosition(recyclerView)
		// Notifies only when the snap position differs from the last one seen, so repeat scroll
		// events at the same item stay quiet.
		if (this.snapPosition != snapPosition) {
			onSnapPositionChangeListener?.onSnapPositionChange(
				recyclerView,
				previouslySnappedPosition,
				snapPosition
			)
			this.snapPosition = snapPosition
			// Both fields hold the same value after a change, so the next report's previous
			// position is this one.
			previouslySnappedPosition = snapPosition
		}
	}

	interface OnSnapPositionChangeListener {
		/**
		 * Called when the snap position in the RecyclerView changes.
		 *
		 * @param position The current snapped position.
		 * @param previouslySnappedPosition The Previously Snapped position
		 */
		fun onSnapPositionChange(recycler: RecyclerView, previouslySnappedPosition: Int, position: Int)
		fun onStopScroll(recycler: RecyclerView)
	}
}
