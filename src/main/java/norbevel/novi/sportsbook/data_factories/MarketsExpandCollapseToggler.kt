/*
 * Brings each market's expanded or collapsed state in line with the filters tab's state. It
 * returns the resulting list paired with the same tab.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

internal class MarketsExpandCollapseToggler(private val markets: List<LiveMarketViewModel>?) : Function1<EventFiltersTabViewModel?, Pair<MutableList<LiveMarketViewModel>?, EventFiltersTabViewModel?>> {
    override fun invoke(filtersTab: EventFiltersTabViewModel?): Pair<MutableList<LiveMarketViewModel>?, EventFiltersTabViewModel?> {
        // A market whose state already matches is kept as the same instance, and the others are
        // copied with the new state. With a null tab, any market whose state is not null is copied
        // as EXPANDED. A null markets list gives null.
        val allMarkets =
            markets?.asSequence()?.map { market ->
                if (market.expandedCollapsedState != filtersTab?.expandedCollapsedState) market.copy(
                    expandedCollapsedState =
                        filtersTab?.expandedCollapsedState ?: ExpandedCollapsedState.EXPANDED
                ) else market
            }?.toMutableList()

        return allMarkets to filtersTab
    }
}
