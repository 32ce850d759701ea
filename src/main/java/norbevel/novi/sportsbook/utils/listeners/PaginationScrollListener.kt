/*
 * Watches the scrolling of a RecyclerView laid out by a LinearLayoutManager and asks for the next
 * page when the user scrolls down to the end. Subclasses report whether a load is running and
 * whether the last page has been reached, and fetch the page in loadMoreItems.
 */
package norbevel.novi.sportsbook.utils.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Provide a custom implementation to your RecyclerView scroller on LinearLayoutManager's
 * that will maintain the recycler paginated.
 */
abstract class PaginationScrollListener(
	var layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// Only scrolling down the list can reach a new page.
		if (dy <= 0) return

		val visibleItemCount = layoutManager.childCount
		val totalItemCount = layoutManager.itemCount
		// Returns NO_POSITION (-1) when no item is shown, which the check below rejects.
		val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

		// Without this check, every onScrolled call during a load would ask for the same page
		// again.
		if (isLoading()) return

		if (isLastPage()) return

		// A page is asked for once the last item comes into view.
		if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
			// Example: 10 rows visible from position 40 in a list of 50 gives 10 + 40 >= 50, so a
			// page is requested; from position 39 nothing happens yet.
			loadMoreItems()
		}
	}

	abstract fun isLoading(): Boolean
	abstract fun isLastPage(): Boolean
	abstract fun loadMoreItems()
}
