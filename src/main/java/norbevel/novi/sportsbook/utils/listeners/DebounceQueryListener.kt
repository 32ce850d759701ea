/*
 * Search view listener that routes each query change through the debouncer.
 */
package norbevel.novi.sportsbook.utils.listeners

import androidx.appcompat.widget.SearchView
import norbevel.novi.sportsbook.utils.Debouncer

/**
 * *A debounce listener for [SearchView] queries.*
 */
class DebounceQueryListener(
	listener: Debouncer.OnDebounceListener?,
	minimumInterval: Long = 500L,
) : Debouncer(listener, minimumInterval), SearchView.OnQueryTextListener {

	/**
	 * Returning true marks the submit as handled, so the search view takes no default action.
	 */
	override fun onQueryTextSubmit(query: String?): Boolean = true

	override fun onQueryTextChange(newText: String?): Boolean {
		onDebouncedTextChange(newText)
		return true
	}
}
