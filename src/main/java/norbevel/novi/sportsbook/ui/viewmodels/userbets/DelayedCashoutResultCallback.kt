/*
 * Handles an open-bets fetch result after a delayed cashout. On success the model goes to the view
 * model's open-bets observer. On failure the user-bets fetched-once flag is reset and the error
 * view state is set with the exception.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

private class DelayedCashoutResultCallback(
    private val viewModel: OpenBetsViewModel
) : (Result<Pair<OpenBetsModel, Any?>>) -> Unit {

    override fun invoke(result: Result<Pair<OpenBetsModel, Any?>>) {
        result.getOrNull()?.let { (model, _) ->
            viewModel.getOpenBetsObserver()(model)
        } ?: run {
            NoviAccountStorage.shared.hasFetchedOnceUserBets = false
            viewModel.setErrorViewState()(result.exceptionOrNull())
        }
    }
}
