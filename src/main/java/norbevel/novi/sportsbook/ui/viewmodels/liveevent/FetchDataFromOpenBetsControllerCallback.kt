/*
 * Handles an open-bets result: failures or a missing model go to the error view state with the
 * exception. With a model, dataFactory yields the live-game bet context ids; none means the model
 * is published directly, while any ids trigger a live data fetch before publishing.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

private class FetchDataFromOpenBetsControllerCallback(private val viewModel: EventOpenBetsViewModel):
         (Result<Pair<OpenBetsModel, String>>) -> Unit {
    override operator fun invoke(result: Result<Pair<OpenBetsModel, String>>){
        val (openBetModel, _) = result.getOrNull()?:Pair(null,null)
        if(result.isSuccess && openBetModel!=null){
            val liveGamesBetContexts = viewModel.dataFactory.liveGamesBetContextId(openBetModel)
            // With no live games, the model is shown at once and the live data map is cleared.
            if(liveGamesBetContexts.isEmpty()){
                viewModel.getOpenBetsObserver()(openBetModel)
                viewModel.dataFactory.clearLiveDataMap()
                return
            }
            // LiveEventsCallback holds the model and publishes it after the live data for these
            // contexts arrives.
            viewModel.fetchLiveEventsAllData(liveGamesBetContexts,LiveEventsCallback(viewModel,openBetModel))
            return
        }
        viewModel.setErrorViewState()(result.exceptionOrNull())
    }
}
