/*
 * Builds the filter tab state for an event from an optional EventMarketViewModel and returns it
 * paired with the unchanged model, so later steps get both.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetBuilderModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class LiveEventDataFactoryInitFilters(
    private val openBetsCount: Int?,
    private val betBuilderMode: Function0<BetBuilderModeState>,
    private val factory: LiveEventDataFactory,
) : Function1<EventMarketViewModel?, Pair<EventFiltersTabViewModel, EventMarketViewModel?>> {
    override fun invoke(model: EventMarketViewModel?):
            Pair<EventFiltersTabViewModel, EventMarketViewModel?> {
        val filters = arrayListOf<MarketFilterViewModel>()
        // The open-bets filter comes first, and only when the count is neither null nor zero. For
        // example, a count of 3 gives [open bets, ALL], while null or 0 gives [ALL].
        if (this.openBetsCount != null && this.openBetsCount != 0) filters.add(
            MarketFilterViewModel.creteOpenBetsFilter(this.openBetsCount).copy())
        filters.add(MarketFilterViewModel.ALL.copy())
        // A null model counts as not supported. betBuilderMode is only called here, so it gives
        // the mode at call time.
        val betBuilderModel =
            if (model?.betBuilderSupported == true) BetBuilderModel(betBuilderMode()) else null
        // When the factory has no marketFiltersViewModel, notifications default to inactive and
        // the state to EXPANDED.
        val result = EventFiltersTabViewModel(filters,
            model?.hasNotificationList == true,
            this.factory.marketFiltersViewModel?.hasActiveNotifications ?: false,
            this.factory.marketFiltersViewModel?.expandedCollapsedState ?: ExpandedCollapsedState.EXPANDED,
            betBuilderModel)
        return Pair(result, model)
    }
}
