/*
 * Inserts highlight market models into the page under the group id given at construction, then
 * posts the page data.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel

internal class HighlightsMarketsObserver4(private val viewModel: PreLivePageViewModel, private val groupId: Int) : Function1<Array<HighlightsMarketViewModel>?, Unit> {
    override fun invoke(markets: Array<HighlightsMarketViewModel>?) {
        // The array must be non-null here, because !! throws on null.
        viewModel.page.insertData(groupId, markets!!.toList(), HighlightsMarketViewModel::class.java)
        viewModel.postData()
    }
}
