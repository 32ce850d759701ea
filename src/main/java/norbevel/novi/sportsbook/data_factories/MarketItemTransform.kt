/*
 * Maps one category item to the market view models the factory builds for it, or to null when the
 * condition rejects the item. An accepted item is bundled with the event and category sysnames
 * into MarketTransformationData. That data is then unpacked into factory.getMarketViewModel,
 * together with the event model's market tags, the expand callbacks and the home and away
 * competitor captions.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class MarketItemTransform(
    private val condition: (EventMarketCategoryItemModel?) -> Boolean,
    private val eventData: EventMarketViewModel,
    private val marketCategory: EventMarketCategoryModel,
    private val factory: PreliveEventDataFactory,
    private val expandCollapseCondition: (Any?) -> Boolean,
    private val isSpecialMatch: Boolean,
    private val eventModel: EventMarketViewModel,
    private val isMarketFullyExpanded: (Any?) -> Boolean
) : (Any?) -> ((List<PreliveMarketViewModel>)?) {
    override fun invoke(item: Any?): List<PreliveMarketViewModel>? {
        // The safe cast hands null to the condition when the input is not a category item.
        return if (condition(item as? EventMarketCategoryItemModel)) {
            val localItem = item as EventMarketCategoryItemModel
            // The event sysname comes from eventData, while tags and captions come from
            // eventModel. These are separate constructor inputs and need not be the same object.
            MarketTransformationData(
                eventData.eventSysname,
                marketCategory.sysname,
                localItem
            ).let { response ->
                factory.getMarketViewModel(
                    expandCollapseCondition,
                    response.marketCategorySysName,
                    response.item,
                    response.eventSysName,
                    isSpecialMatch,
                    eventModel.marketTags,
                    isMarketFullyExpanded,
                    additionalCaptions = eventModel.getAdditionalCaptions().getHomeAwayCompetitors()
                )
            }
        } else {
            // A rejected item yields null rather than an empty list.
            null
        }
    }
}
