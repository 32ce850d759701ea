/*
 * True when a filter's market category sysname equals the selected filter's; with no selection, it
 * matches only filters whose sysname is null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class SelectedFilterMatcher(private val selectedFilter: MarketFilterViewModel?): (MarketFilterViewModel) -> Boolean  {
    override fun invoke(filter: MarketFilterViewModel): Boolean {
        return filter.marketCategorySysName == selectedFilter?.marketCategorySysName
    }
}
