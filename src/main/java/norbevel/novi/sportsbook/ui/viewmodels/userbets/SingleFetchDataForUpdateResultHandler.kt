/*
 * Handles the outcome of a bets fetch. On success only the OpenBetsModel, the pair's first
 * element, goes to the view model's refresh-bets observer. On failure the update controller's
 * observer is reset.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class SingleFetchDataForUpdateResultHandler(private val viewModel: OpenBetsViewModel) : (Result<Pair<OpenBetsModel, Any?>>) -> Unit {
    override fun invoke(fetchEventsResult: Result<Pair<OpenBetsModel, Any?>>) {
        fetchEventsResult.getOrNull()?.also { result ->
            val response = result.first
            viewModel.getRefreshBetsObserver()(response)
        } ?: viewModel.updateUserBetsController.resetObserver()
    }
}
