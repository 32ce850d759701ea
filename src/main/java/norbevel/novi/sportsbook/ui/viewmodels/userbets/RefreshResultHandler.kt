/*
 * Hands each refresh result to OpenBetsViewModel's LiveData handling and, for an instance built
 * with noObservation true, then launches the SignalR stop.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.viewModelScope

import kotlin.Pair
import kotlin.Result

import kotlinx.coroutines.launch

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * noObservation is fixed per instance, so a given handler either stops SignalR after every result
 * or never does.
 */
private class RefreshResultHandler constructor(
    private val viewModel: OpenBetsViewModel,
    private val noObservation: Boolean
) : (Result<Pair<OpenBetsModel, String>>) -> Unit {
    override fun invoke(it: Result<Pair<OpenBetsModel, String>>) {
        // The response is always handled first, whether it succeeded or failed.
        viewModel.handleResponseWithLiveData(openBetModelUnwrp = it)
        // SignalR is stopped only when noObservation is true; otherwise the callback ends here.
        if (!noObservation) {
            return
        }
        // Runs in viewModelScope, so the stop is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.stopSignalR()
        }
    }
}
