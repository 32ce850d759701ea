/*
 * Reacts to an open-bets result one second later, in the view model's coroutine scope. It either
 * stops SignalR or joins it with the returned model, depending on noObservation.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class FetchDataForUpdateObserver(
    private val noObservation: Boolean,
    private val viewModel: OpenBetsViewModel
) : (Result<Pair<OpenBetsModel, String>>) -> Unit {
    override fun invoke(result: Result<Pair<OpenBetsModel, String>>) {
        if (noObservation) {
            viewModel.viewModelScope.launch {
                // The delay runs inside the launched coroutine, so invoke returns at once. If the
                // scope is cancelled first, the stop never happens.
                delay(1_000)
                viewModel.stopSignalR()
            }
        } else {
            viewModel.viewModelScope.launch {
                delay(1_000)
                // A failed result or a null model skips the join.
                result.getOrNull()?.first?.let {
                    viewModel.openBetsController.joinSignalR(it)
                }
            }
        }
    }
}
