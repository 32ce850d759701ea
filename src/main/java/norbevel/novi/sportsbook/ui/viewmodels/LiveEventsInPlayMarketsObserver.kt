/*
 * Receives live in-play market models, inserts them into the page under the configured live
 * in-play group, then posts the data.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

internal class LiveEventsInPlayMarketsObserver(private val viewModel: PreLivePageViewModel) : Function1<Array<LiveEventsInPlayMarketViewModel>?, Unit> {
    override fun invoke(markets: Array<LiveEventsInPlayMarketViewModel>?) {
        // A missing configuration makes group id 0 the target.
        val groupId = viewModel.preliveConfiguration?.homeLiveInPlayGroupId ?: 0
        viewModel.page.insertData(groupId, markets!!.toList(), LiveEventsInPlayMarketViewModel::class.java)
        viewModel.postData()
    }
}
