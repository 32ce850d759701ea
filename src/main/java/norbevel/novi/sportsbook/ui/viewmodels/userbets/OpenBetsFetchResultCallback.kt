/*
 * Handles the result of an open-bets fetch. On success it schedules SignalR work one second later:
 * stopping it when noObservation is set, otherwise joining it with the model. It then publishes
 * the model to the open-bets observer, first fetching live event data when the model has live bet
 * context ids. On failure it resets the user-bets fetched-once flag and sets the error view state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

private class OpenBetsFetchResultCallback(
    private val viewModel: OpenBetsViewModel,
    private val noObservation: Boolean
) : (Result<Pair<OpenBetsModel, Any?>>) -> Unit {

    override fun invoke(result: Result<Pair<OpenBetsModel, Any?>>) {
        result.getOrNull()?.let { (model, _) ->
            if (noObservation) {
                // The delayed work runs in viewModelScope, so it is cancelled if the view model is
                // cleared before the second passes.
                viewModel.viewModelScope.launch {
                    delay(1000)
                    viewModel.stopSignalR()
                }
            } else {
                viewModel.viewModelScope.launch {
                    delay(1000)
                    model?.let { viewModel.openBetsController.joinSignalR(it) }
                }
            }
            val eventIds = viewModel.dataFactory.getLiveGamesBetContextId()(model)
            // With no live events, any existing live controllers are destroyed and the live data
            // map is cleared, so stale live data is not shown.
            if (eventIds.isEmpty()) {
                viewModel.getOpenBetsObserver()(model)
                viewModel.eventLiveController.concurrentForeach { it?.destroy() }
                viewModel.dataFactory.clearLiveDataMap()
            } else {
                // The observer is only called after the live data map has been updated, so the
                // parsed view sees current live data.
                viewModel.fetchLiveEventsAllData(
                    eventIds,
                    callBack = { data ->
                        viewModel.dataFactory.updateLiveDataMap()(data)
                        viewModel.getOpenBetsObserver()(model)
                    }
                )
            }
        } ?: run {
            NoviAccountStorage.shared.hasFetchedOnceUserBets = false
            viewModel.setErrorViewState()(result.exceptionOrNull())
        }
    }
}
