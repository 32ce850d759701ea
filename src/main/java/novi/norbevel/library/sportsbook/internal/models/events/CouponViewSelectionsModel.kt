/*
 * Holds a coupon view's selections and market views, and calcCompositeId walks down from each
 * market view through its bet views, items and markets to every bet item so each can build its
 * composite id.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

class CouponViewSelectionsModel {
    val selections: List<CouponMarketViewSelection> = emptyList()
    val marketViews: List<CouponMarketViewModel> = emptyList()
    var rootLocation: MarketViewLocationPathItem? = null
        private set

    /**
     * Only market views typed COMPETITION_EVENTS or COMPETITION change anything, and an empty
     * marketViews does nothing; for example, market view 42 of type COMPETITION passes "c", the
     * item's eventBetContextId and "42" to each bet item.
     */
    fun calcCompositeId() {
        marketViews.forEach { marketView ->
            marketView?.betViews?.forEach {
                it?.items?.forEach { item ->
                    val eventBetContextId = item.eventBetContextId
                    item.markets.forEach {
                        it.betItems.forEach {
                            // Prefix depends on the market view type: "e" for event markets, "c" for competition markets
                            when (marketView.marketViewType) {
                                "COMPETITION_EVENTS" -> it?.handleCompositeId("e", eventBetContextId, marketView.marketViewId.toString())
                                "COMPETITION" -> it?.handleCompositeId("c", eventBetContextId, marketView.marketViewId.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}
