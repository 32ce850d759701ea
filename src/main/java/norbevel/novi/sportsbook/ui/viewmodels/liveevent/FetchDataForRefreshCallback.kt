/*
 * Sends the bets model from a successful, non-null result to the view model's refresh observer and
 * drops the string half.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

private class FetchDataForRefreshCallback(private val viewModel: EventOpenBetsViewModel):
    (Result<Pair<OpenBetsModel, String>>) -> Unit {

    override operator fun invoke(result: Result<Pair<OpenBetsModel, String>>){
        if(result.isSuccess){
            result.getOrNull()?.let {
                val (bet, _)  = it
                viewModel.getRefreshBetsObserver()(bet)
            }
        }

        // Runs after failures as well, so the refresh controller's observer is reset whatever the
        // outcome.
        viewModel.refreshUserBetsController.resetObserver()
    }
}
