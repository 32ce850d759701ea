/*
 * Wires a fragment's swipe-refresh view to a view-model conformer: a pull runs the function that
 * fetchDataForRefresh returns, and observing the in-progress LiveData stops the spinner once it
 * turns false. A null swipeToRefreshView turns listener setup and spinner updates into no-ops.
 */
package norbevel.novi.sportsbook.utils.delegates.swiperefresh

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface SwipeToRefreshFragmentConformer {

    fun initSwipeRefreshLayout(conformer: SwipeToRefreshViewModelConformer) {
        swipeToRefreshView?.setOnRefreshListener {
            conformer.fetchDataForRefresh().invoke(Unit)
        }
    }

    fun observeIsRefreshInProgress(
        conformer: SwipeToRefreshViewModelConformer,
        viewLifecycleOwner: LifecycleOwner
    ) {
        conformer.isRefreshInProgressLiveData().observe(
            viewLifecycleOwner,
            isRefreshInProgressObserver
        )
    }

    /**
     * Each read builds a new Observer, so repeated observe calls register duplicates.
     */
    val isRefreshInProgressObserver: Observer<Boolean>
        get() = Observer { isRefreshInProgress ->
            if (!isRefreshInProgress) {
                swipeToRefreshView?.isRefreshing = false
            }
        }

    val swipeToRefreshView: SwipeRefreshLayout?
}
