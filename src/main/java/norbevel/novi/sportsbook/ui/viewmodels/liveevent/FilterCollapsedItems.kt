package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

/**
 * Keeps the market items that are not collapsed
 */
internal fun LiveEventPageViewModel.filterCollapsedItems() = { it: LiveMarketViewModel ->
    !it.isContainedInCollapsed(collapsedItems)
}
