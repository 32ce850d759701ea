/*
 * Decides whether a market category item is kept. With bet builder off, every item passes,
 * including null; with it on, only items that have a betBuilderSupported bet view pass.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel

class MarketBetBuilderCondition(
    private val isBetBuilderActive: Boolean
) : (EventMarketCategoryItemModel?) -> Boolean {
    override fun invoke(model: EventMarketCategoryItemModel?): Boolean {
        return if (isBetBuilderActive) {
                // A null model, null betViews or an empty list all give false here.
                model?.betViews?.any { it.betBuilderSupported } == true
        } else {
                true
        }
    }
}
