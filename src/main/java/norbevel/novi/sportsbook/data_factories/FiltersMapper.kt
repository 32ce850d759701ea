/*
 * Appends a filter-tab model for one event to the given list and reports the selected filter. It
 * asks the data factory for market filters built for the current bet-builder mode and
 * special-match flag. It then checks by category sysname whether the previously selected filter is
 * still among them. If it is not, the first filter is marked selected and sent to the callback,
 * and the tab is told to scroll back to its start.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetBuilderModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.contains

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

class FiltersMapper(
    private val eventData: EventMarketViewModel?,
    private val mode: () -> BetBuilderModeState?,
    private val dataFactory: PreliveEventDataFactory,
    private val isSpecialMatch: Boolean,
    private val callBackChangeSelectedFilter: (MarketFilterViewModel?) -> Unit,
    private val selectedFilter: MarketFilterViewModel?
) : (MutableList<Any>) -> Pair<MutableList<Any>, MarketFilterViewModel?> {
    override fun invoke(list: MutableList<Any>): Pair<MutableList<Any>, MarketFilterViewModel?> {
        // A bet-builder model exists only when the event supports bet builder, and an unknown mode
        // falls back to off.
        val betBuilder = if (eventData?.betBuilderSupported == true)
            BetBuilderModel(mode() ?: BetBuilderModeState.BET_BUILDER_OFF) else null
        // Without event data nothing is appended, and a fresh empty list with no filter is
        // returned instead of the input list.
        return eventData?.let {
            val filters = dataFactory.getMarketFilters(
                mode() == BetBuilderModeState.BET_BUILDER_ON, isSpecialMatch
            )(it)
            val containsKey = filters.contains(SelectedFilterMatcher(selectedFilter))
            if (!containsKey) {
                filters.firstOrNull()?.selected = true
                callBackChangeSelectedFilter(filters.firstOrNull())
            }
            list.add(
                EventFiltersTabViewModel(
                    filters.toMutableList(),
                    betBuilderModel = betBuilder,
                    isSpecialMatch = isSpecialMatch,
                    scrollToStart = !containsKey
                )
            )
            // The pair carries the original selectedFilter even when the first filter was just
            // chosen instead; callers learn the new choice only through the callback.
            Pair(list, selectedFilter)
        } ?: Pair(ArrayList(), null)
    }
}
