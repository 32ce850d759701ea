/*
 * Pulls the market filters tab out of a pair of live markets and an optional tab by delegating to
 * the pair's getMarketFilters, and the result may be null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

internal object MarketFiltersFromPairMapper :
    (Pair<List<LiveMarketViewModel>, EventFiltersTabViewModel?>) -> EventFiltersTabViewModel? {
    override fun invoke(
        it: Pair<List<LiveMarketViewModel>, EventFiltersTabViewModel?>
    ): EventFiltersTabViewModel? = it.getMarketFilters()
}
