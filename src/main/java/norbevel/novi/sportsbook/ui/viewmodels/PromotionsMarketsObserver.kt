/*
 * Receives promotion market models and inserts them into the page under the configuration's
 * match-zero-odds group id, then posts the data.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel

internal class PromotionsMarketsObserver(private val viewModel: PreLivePageViewModel) : Function1<Array<PromotionsMarketViewModel>?, Unit> {
    override fun invoke(markets: Array<PromotionsMarketViewModel>?) {
        // Group id 0 is used when no configuration is set.
        val groupId = viewModel.preliveConfiguration?.matchZeroOddsKeyGroupId ?: 0
        viewModel.page.insertData(groupId, markets!!.toList(), PromotionsMarketViewModel::class.java)
        viewModel.postData()
    }
}
