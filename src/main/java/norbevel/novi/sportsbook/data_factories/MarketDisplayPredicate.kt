/*
 * Decides whether a live market is shown under the factory's currently selected filter.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

internal class MarketDisplayPredicate(private val factory: LiveEventDataFactory) :
    (LiveMarketViewModel) -> Boolean {
    override fun invoke(it: LiveMarketViewModel): Boolean {
        // With no selected filter, every market passes.
        return factory.selectedFilter?.shouldDisplayMarket(it.marketCategorySysName) ?: true
    }
}
