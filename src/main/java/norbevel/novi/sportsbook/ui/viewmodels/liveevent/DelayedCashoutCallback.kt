/*
 * Routes a result carrying an open-bets model and a string to the view model: a failure or missing
 * model goes to the error view state, otherwise the model goes to the open-bets observer.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

private class DelayedCashoutCallback(private val viewModel: EventOpenBetsViewModel):
         (Result<Pair<OpenBetsModel, String>>) -> Unit {

    override operator fun invoke(result: Result<Pair<OpenBetsModel, String>>){
        // A failed or null result becomes Pair(null, null), so the check below takes the error
        // path; the string half is never used.
        val (openBetModel, _) = result.getOrNull()?:Pair(null,null)
        if(!result.isSuccess || openBetModel==null){
            viewModel.setErrorViewState()(result.exceptionOrNull())
            return
        }

        viewModel.getOpenBetsObserver()(openBetModel)
    }
}
