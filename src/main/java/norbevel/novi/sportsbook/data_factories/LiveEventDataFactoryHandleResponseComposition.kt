/*
 * Turns one MarketTransformationData into its list of LiveMarketViewModel by calling
 * getMarketViewModel on the shared factory, using filters and display settings fixed when this
 * object is built.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.utils.delegates.markets.GenericDisplayer
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class LiveEventDataFactoryHandleResponseComposition(
    private val factory: LiveEventDataFactory,
    private val favoritesFilter: Function1<LocalStorageMarket, Boolean>,
    private val expandedFilter: Function1<LiveMarketViewModel, Boolean>,
    private val betBuilderModeInvoked: BetBuilderModeState,
    private val isLiveStreamEventView: Boolean,
    private val isMarketFullyExpanded: ((Int?) -> Boolean)?,
    private val data: EventMarketViewModel,
    private val genericDisplayer: GenericDisplayer?,
) : Function1<MarketTransformationData, List<LiveMarketViewModel>> {
    override fun invoke(it: MarketTransformationData): List<LiveMarketViewModel> {
        // Each item's category, item and event name are combined with the captured settings and
        // with values read from data at call time. A null result becomes an empty list, and the
        // twoCompetitors caption is null when data has no additional captions.
        return this.factory.getMarketViewModel(
            this.favoritesFilter,
            this.expandedFilter,
            it.marketCategorySysName,
            it.item,
            it.eventSysName,
            this.betBuilderModeInvoked,
            this.isLiveStreamEventView,
            this.isMarketFullyExpanded,
            this.data.marketTags,
            this.data.getLiveData(),
            this.genericDisplayer,
            this.data.getAdditionalCaptions()?.twoCompetitors).orEmpty()
    }
}
