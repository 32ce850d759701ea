/*
 * Sends the bets model from a successful, non-null result to the view model's refresh observer;
 * failures and null values are dropped without any error state or reset.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

private class FetchDataUpdateFromChangeCallback(private val viewModel: EventOpenBetsViewModel):
         (Result<Pair<OpenBetsModel, String>>) -> Unit {

    override operator fun invoke(result: Result<Pair<OpenBetsModel, String>>){
        if(result.isSuccess){
            result.getOrNull()?.let {
                val (bet,_)  = it
                viewModel.getRefreshBetsObserver()(bet)
            }
        }
    }
}
