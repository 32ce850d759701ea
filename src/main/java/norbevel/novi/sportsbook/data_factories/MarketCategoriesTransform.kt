/*
 * Flattens all market categories of an event into one list of prelive market view models. For each
 * category, the category's items are passed through compactMap with a MarketItemTransform. That
 * transform is built from a shared bet builder predicate, the event, the category and this class's
 * factory and callbacks. The per-item lists from every category are then merged into a single
 * mutable list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.compactMap
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class MarketCategoriesTransform(
    private val isBetBuilderActive: Boolean,
    private val factory: PreliveEventDataFactory,
    private val expandCollapseCondition: (Any?) -> Boolean,
    private val isSpecialMatch: Boolean,
    private val eventModel: EventMarketViewModel,
    private val isMarketFullyExpanded: (Any?) -> Boolean
) : (EventMarketViewModel?) -> (List<PreliveMarketViewModel>?) {
    override fun invoke(p1: EventMarketViewModel?): List<PreliveMarketViewModel>? {
        // One predicate is built per call and shared by every category's transform.
        val condition = BetBuilderSupportPredicate(isBetBuilderActive)
        // A null event or null category list returns null, and a category with null items adds an
        // empty list. For example, categories with 2 and 3 kept items give 5 inner lists.
        // MarketListIdentity then flattens those lists into one.
        return p1?.marketCategories?.flatMap { category ->
            category?.items?.let { items ->
                p1?.let { t ->
                    category.let { u ->
                        items.compactMap(
                            MarketItemTransform(
                                condition,
                                t,
                                u,
                                factory,
                                expandCollapseCondition,
                                isSpecialMatch,
                                eventModel,
                                isMarketFullyExpanded
                            )
                        )
                    }
                }
            } ?: mutableListOf()
        }?.flatMap(MarketListIdentity)?.toMutableList()
    }
}
