/*
 * Lets a data factory hold a market list and handle expand/collapse arrow clicks. The click
 * handler passes a copy of `markets` to `updateExpandCollapseItems`, then chains the updated list
 * into `setMarkets`, which stores it, using an empty list when null, and returns it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.updateExpandCollapseItems

interface DataFactoryMarketsConformer<T: MarketViewModel> {
    var markets : List<T>

    fun handleMarketArrowClick(): (Pair<ExpandCollapsedConformer, ExpandedCollapsedState>?) -> List<T> =
            updateExpandCollapseItems(markets.toMutableList()).curriedChain { items: List<T>? -> setMarkets()(items.orEmpty()) }

    fun setMarkets() = { items : List<T> ->
        markets = items
        items
    }
}
