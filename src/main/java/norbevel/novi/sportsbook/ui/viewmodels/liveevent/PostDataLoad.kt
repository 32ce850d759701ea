/*
 * Publishes this event's view items as the loaded state once the data factory holds data for this
 * event, and otherwise shows the loading state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.base.ViewState
import novi.norbevel.library.account.NoviAccountStorage

internal fun LiveEventPageViewModel.postDataLoad() {
    if (dataFactory.betContextId != eventId) {
        // data for this event is not there yet, keep showing the loading state
        viewState = ViewState.Loading(null)
        return
    }
    handleUserSession(NoviAccountStorage.shared.userSessionCookie)

    val items = dataFactory.getViewItems(
        previousResponseForMatchEnded,
        ShowMoreOddsCheck(this)
    )(arrayListOf())

    viewState = ViewState.Loaded(Pair(items, scrollToTop))
    // The scroll request is used once, so the next loaded state only scrolls to the top if it is
    // set again.
    scrollToTop = false
    webViewItemsStream.postValue(dataFactory.webViewModel)
}
