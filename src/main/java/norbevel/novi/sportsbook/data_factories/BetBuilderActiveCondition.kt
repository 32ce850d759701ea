/*
 * Acts as a filter predicate: while bet builder is active it keeps only models whose
 * hasBetBuilderSupportedMarkets is exactly true, so null is rejected; otherwise it keeps every
 * model.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewBetTypeFilterModel

class BetBuilderActiveCondition(private val isBetBuilderActive: Boolean): (EventMarketViewBetTypeFilterModel) -> Boolean {
    override fun invoke(filterData: EventMarketViewBetTypeFilterModel) =
        if (isBetBuilderActive) filterData.hasBetBuilderSupportedMarkets == true else true
}
