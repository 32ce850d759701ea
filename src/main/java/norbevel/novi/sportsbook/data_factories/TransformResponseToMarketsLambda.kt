/*
 * Turns an event's market view into one flat list of markets. Each category's items are passed
 * through FilterWithAndReturnTypeLambda, which applies the bet builder condition and then the
 * caller's transform. The per-category results are then flattened into a single mutable list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.compactMap
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

class TransformResponseToMarketsLambda<Market>(
    private val isBetBuilderActive: Boolean,
    private val transform: (MarketTransformationData) -> List<Market?>?
) : (EventMarketViewModel?) -> List<Market?>? {
    override fun invoke(marketData: EventMarketViewModel?): List<Market?>? {
        // One condition instance is shared by every category in this call.
        val condition = MarketBetBuilderCondition(isBetBuilderActive)
        // A null view or null categories give null; a null category or null items add nothing. The
        // trailing flatten merges the per-item market lists.
        return marketData?.marketCategories?.flatMap { marketCategory: EventMarketCategoryModel? ->
            marketCategory?.items?.compactMap(
                FilterWithAndReturnTypeLambda(
                    condition,
                    transform,
                    marketData,
                    marketCategory
                )
            )?.toMutableList() ?: mutableListOf()
        }?.flatten()?.toMutableList()
    }
}
