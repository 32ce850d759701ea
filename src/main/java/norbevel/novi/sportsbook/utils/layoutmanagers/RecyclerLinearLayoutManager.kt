/*
 * Linear layout manager with predictive item animations turned off, plus a helper that tells each
 * attached item view holder it is being detached, for use when the list is released from screen.
 */
package norbevel.novi.sportsbook.utils.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder

class RecyclerLinearLayoutManager : LinearLayoutManager {

	constructor(context: Context) : super(context)
	constructor(
		context: Context,
		orientation: Int,
		reverseLayout: Boolean,
	) : super(context, orientation, reverseLayout)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		defStyleRes: Int,
	) : super(context, attrs, defStyleAttr, defStyleRes)

	/**
	 * Returning false makes RecyclerView skip the predictive pre-layout pass during item
	 * animations.
	 */
	override fun supportsPredictiveItemAnimations(): Boolean = false

	/**
	 * Releasing all views from the screen
	 * invokes onDetach method to all view holders visible in RecyclerView
	 */
	fun detachAllViews(recyclerView: RecyclerView) {
		// optimization
		if (findFirstVisibleItemPosition() > findLastVisibleItemPosition()) return

		// Only children whose holder is a BaseItemViewHolder get onDetach; other holders are
		// skipped.
		recyclerView.children.forEach { view ->
			(recyclerView.getChildViewHolder(view) as? BaseItemViewHolder<*>)?.onDetach()
		}
	}
}
