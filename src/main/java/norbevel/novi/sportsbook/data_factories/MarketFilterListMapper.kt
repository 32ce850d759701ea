package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.compactMap
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

/**
 * Builds the filter list shown for an event, keeping only filters that BetBuilderActiveCondition
 * accepts for the current bet builder state.
 */
internal class MarketFilterListMapper(
    private val isBetBuilderActive: Boolean,
    private val isSpecialMatch: Boolean) : (EventMarketViewModel) -> List<MarketFilterViewModel> {
    override fun invoke(eventModel: EventMarketViewModel) : List<MarketFilterViewModel> {
        // A fresh mapper is built per call, so each list reflects the flags given to this
        // instance.
        return eventModel.filters.compactMap(MarketFilterMapper(BetBuilderActiveCondition(isBetBuilderActive), isSpecialMatch)).toMutableList()
    }
}
