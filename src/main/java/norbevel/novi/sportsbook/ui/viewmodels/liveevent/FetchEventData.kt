package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.leaveFromDispatchGroup
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Requests the event, the market displays (or leaves the dispatch group when they are
 * up to date) and, for an authenticated user, the open bets of the event.
 */
internal fun fetchEventData(viewModel: LiveEventPageViewModel, eventId: Int) {
    // The request has to be set up for this event before fetching, otherwise the fetch would use
    // the previous request.
    viewModel.eventController.initeRequest(eventId)
    viewModel.eventController.fetchData()
    // When the market displays are up to date, the dispatch group is still left, so anyone waiting
    // on the group is not blocked.
    if (viewModel.marketDisplayRepoConformer.shouldUpdateData()) {
        viewModel.liveMarketDisplaysController.fetchData()
    } else
        viewModel.liveMarketDisplaysController.leaveFromDispatchGroup(viewModel.dispatchGroup)

    // Open bets are only fetched when a session exists and is authenticated; a null authentication
    // flag counts as not authenticated.
    NoviAccountStorage.shared.userSession?.let { userSession ->
        if (userSession.isAuthenticated == true) {
            viewModel.openBetsViewModel.fetchDataFor(eventId)
        }
    }
}
