/*
 * Defines refresh steps as functions of Unit that a view model composes: setIsRefreshInProgress
 * posts the flag, refresh chains it before the fetch, and onRefreshError posts false and passes
 * the error through.
 */
package norbevel.novi.sportsbook.utils.delegates.swiperefresh

import androidx.lifecycle.MutableLiveData

interface SwipeToRefreshViewModelConformer  {
    fun isRefreshInProgressLiveData(): MutableLiveData<Boolean>
    fun fetchDataForRefresh(
        reasonForRefresh: String = "swipe_refresh",
        noObservation: Boolean = false
    ):
            (Unit) -> Unit

    fun refresh(): (Unit) -> Unit {
        // The idle state is read once, when the chain is built
        val isIdle = isRefreshInProgressLiveData().value == false
        val startRefresh = setIsRefreshInProgress(true)
        val fetch = fetchDataForRefresh()
        return { unit ->
            if (isIdle) {
                fetch(startRefresh(unit))
            }
        }
    }

    /**
     * postValue hands the value to the main thread, so observers may see it after this returns.
     */
    fun setIsRefreshInProgress(isRefreshing: Boolean): (Unit) -> Unit = {
        isRefreshInProgressLiveData().postValue(isRefreshing)
    }

    fun onRefreshError(): (Throwable?) -> Throwable? = { throwable ->
        isRefreshInProgressLiveData().postValue(false)
        throwable
    }
}
