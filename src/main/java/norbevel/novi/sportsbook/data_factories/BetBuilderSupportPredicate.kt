/*
 * Filters market category items by bet builder support, or lets every item through when bet
 * builder is off.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel

internal class BetBuilderSupportPredicate(private val isBetBuilderActive: Boolean) :
    (EventMarketCategoryItemModel?) -> (Boolean) {
    override fun invoke(item: EventMarketCategoryItemModel?): Boolean {
        return if (isBetBuilderActive) {
            // A null item or a null bet view list counts as unsupported.
            item?.betViews?.any { betViewModel ->
                betViewModel.betBuilderSupported
            } ?: false
        } else {
            true
        }
    }
}
