/*
 * Completes the live-data path for an open-bets model: the received live data is stored in the
 * data factory's map, the held model is published, and observation of live event data then starts,
 * in that order.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class LiveEventsCallback(private val viewModel: EventOpenBetsViewModel,private val openBetModel: OpenBetsModel):
    (Array<OpenBetsLiveDataModel>) -> Unit{
    override operator fun invoke(list: Array<OpenBetsLiveDataModel>){
        viewModel.dataFactory.updateLiveDataMap()(list)
        viewModel.getOpenBetsObserver()(openBetModel)
        viewModel.initEventsLiveDataObservation()
    }
}
