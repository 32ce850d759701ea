/*
 * Turns an event's market categories into one flat list of live market view models. As a side
 * effect, it adds a filter to the tab for each category that produced markets. Each category item
 * is wrapped in MarketTransformationData, together with the event sysname and the category
 * sysname, and passed to the injected transform. The results are joined in category order, and the
 * tab view model is returned alongside the list in every case.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class MarketsAndFiltersTransformer(
    private val transform: (MarketTransformationData) -> List<LiveMarketViewModel>?
) : Function1<Pair<EventFiltersTabViewModel, EventMarketViewModel?>, Pair<MutableList<LiveMarketViewModel>?, EventFiltersTabViewModel>> {
    override fun invoke(tabAndEventMarkets: Pair<EventFiltersTabViewModel, EventMarketViewModel?>): Pair<MutableList<LiveMarketViewModel>?, EventFiltersTabViewModel> {
        val typedMarket = tabAndEventMarkets.second?.marketCategories
        val tabViewModel = tabAndEventMarkets.first
        // If the event markets or their category list is null, the list half of the pair is null
        // rather than empty, and the tab comes back without new filters.
        return tabAndEventMarkets.second?.let { battleEventMarketViewModel ->
            typedMarket?.fold(mutableListOf<LiveMarketViewModel>()) { result, marketCategory ->
                val transformedMarkets: MutableList<LiveMarketViewModel> = marketCategory?.run {
                    // A null category or a null items list adds an empty list for that category.
                    items?.fold(mutableListOf<LiveMarketViewModel>()) { categories, eventMarketCategoryItem ->
                        val vm = MarketTransformationData(
                            battleEventMarketViewModel.eventSysname,
                            this.sysname,
                            eventMarketCategoryItem
                        )
                        // When transform returns null for an item, nothing is added for it.
                        transform(vm)?.apply {
                            categories.addAll(this)
                        }
                        categories
                    }
                } ?: mutableListOf()

                //check whether any market category contained any markets, if so
                //add the category as filter.
                if (transformedMarkets.isNotEmpty() && marketCategory != null) {
                    // Adds one filter per non-empty category, in category order, after any filters
                    // the tab already holds.
                    tabViewModel.filters.add(
                        MarketFilterViewModel(
                            marketCategory.sysname,
                            marketCategory.caption
                        )
                    )
                }

                result.addAll(transformedMarkets)

                result
            }
        } to tabViewModel
    }
}
