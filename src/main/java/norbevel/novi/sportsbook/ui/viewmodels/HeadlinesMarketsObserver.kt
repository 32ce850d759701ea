/*
 * Receives headline market models, stores them in the page view model's page, then posts the page
 * data.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel

internal class HeadlinesMarketsObserver(private val viewModel: PreLivePageViewModel) : Function1<Array<HeadlinesMarketViewModel>?, Unit> {
    override fun invoke(markets: Array<HeadlinesMarketViewModel>?) {
        // With no prelive configuration, the markets go under group id 0.
        val groupId = viewModel.preliveConfiguration?.headlinesGroupId ?: 0
        viewModel.page.insertData(groupId, markets!!.toList(), HeadlinesMarketViewModel::class.java)
        viewModel.postData()
    }
}
