/*
 * Scroll listener for a staggered grid that asks for the next page once the visible items reach
 * the end of the list. Subclasses supply the loading and last-page state and the load action, and
 * each scroll checks them before loading.
 */
package norbevel.novi.sportsbook.utils.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Provide a custom implementation to your GridRecyclerView scroller on StaggeredGridLayoutManager's
 * that will maintain the recycler paginated.
 *
 */
abstract class StaggeredPaginationScrollListener(
	var layoutManager: StaggeredGridLayoutManager,
) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// Scroll events with no horizontal movement end here, before any paging check.
		if (dx == 0) return

		val visibleItemCount = layoutManager.childCount
		val totalItemCount = layoutManager.itemCount

		val pastVisibleItems = layoutManager.findFirstVisibleItemPositions(null)!!.getOrNull(0) ?: 0

		if (isLoading()) return

		if (isLastPage()) return

		// With 20 items, 6 visible and first visible position 14, 6 + 14 = 20 reaches the total
		// and loads more.
		if (visibleItemCount + pastVisibleItems >= totalItemCount) {
			if (pastVisibleItems >= 0) loadMoreItems()
		}
	}

	abstract fun isLoading(): Boolean
	abstract fun isLastPage(): Boolean
	abstract fun loadMoreItems()
}
