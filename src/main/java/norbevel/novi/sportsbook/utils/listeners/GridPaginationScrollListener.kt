package norbevel.novi.sportsbook.utils.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Provide a custom implementation to your GridRecyclerView scroller on GridLayoutManager's
 * that will maintain the recycler paginated.
 */
abstract class GridPaginationScrollListener(
	var layoutManager: GridLayoutManager,
) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)

		val visibleItemCount = layoutManager.childCount
		layoutManager.itemCount
		val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

		// don't get new page because is loading
		if (isLoading()) return



		if (isLastPage()) return

		// The position passed is the index just past the last visible item, e.g. first visible 20
		// with 6 children gives 26.
		prefetchItemsFor(visibleItemCount + firstVisibleItemPosition)
	}

	abstract fun isLoading(): Boolean
	abstract fun isLastPage(): Boolean
	abstract fun loadMoreItems()
	abstract fun prefetchItemsFor(position: Int)
}
