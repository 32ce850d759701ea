/*
 * Wraps a condition and a transform into one function over market category items. When the
 * condition accepts an item, it returns the transform's market list, built from the event's
 * sysname, the category's sysname and the item. Otherwise it returns null.
 * TransformResponseToMarketsLambda builds one of these per category.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

class FilterWithAndReturnTypeLambda<Market>(
    private val condition: (EventMarketCategoryItemModel?) -> Boolean,
    private val transformInlined: (MarketTransformationData) -> List<Market?>?,
    private val dataInlined: EventMarketViewModel,
    private val marketCategoryInlined: EventMarketCategoryModel
) : (EventMarketCategoryItemModel?) -> List<Market?>? {
    override fun invoke(it: EventMarketCategoryItemModel?): List<Market?>? {
        if (condition(it)) {
            // The item is passed on as given, so the transform receives null whenever the
            // condition accepts a null item.
            return transformInlined(
                MarketTransformationData(
                    dataInlined.eventSysname,
                    marketCategoryInlined.sysname,
                    it
                )
            )
        }
        return null
    }
}
