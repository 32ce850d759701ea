/*
 * Holds the data for one coupon market view, with defaults on many fields, and fills in the
 * composite ids of its nested bet items. calcCompositeId reads betViews, so it should run after
 * betViews holds its final list. Because betViews is a var, replacing the list after that call
 * leaves the new bet items without composite ids until the method runs again.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem
import novi.norbevel.library.sportsbook.pages.EditCouponModel

data class CouponMarketViewModel(
    val betContextId: Int? = -1,
    val startTime: String = "",
    val hasBetContextInfo: Boolean,
    val additionalCaptions: AdditionalCaptions?,
    val supportsAchievements: Boolean,
    val liveStreamingCountries: String,
    val sportradarMatchId: String,
    val isLive: Boolean = false,
    val numMarkets: Int?,
    val competitionMarketViewId: Int?,
    val competitionOrdering: Int? = -1,
    val path: String?="",
    val pathLocations: List<MarketViewLocationPathItem>? = emptyList(),
    val supportsActions: Boolean = false,
    val startTimeUTC: String?,
    val marketViewId: Int? = -1,
    val marketViewGroupId: Int?=-1,
    val rootMarketViewGroupId: Int?=-1,
    val regionImageId: Int?=1,
    var  betViews: List<CompetitionEventsBetViewModel>?  = emptyList(),
    val endDate: String?=null,
    val metadata: MetaDataItem? = null,
    val competitionHistoryBetContextId: Int? = null,
    val viewCaption: String? = null,

    ) : GenericMarketViewModel(), EditCouponModel {
    /**
     * The timeSpan this model reports is always an empty string.
     */
    override val timeSpan: String = ""

    override fun calcCompositeId() {

        // Walks every bet view, then its items, then each item's markets, then each market's bet
        // items. Each bet item gets "e", its item's eventBetContextId and its market's marketId as
        // text. A null betViews, items or betItems list skips that level.
        this.betViews?.forEach { betview->
            betview?.items?.forEach { betViewItemsItem ->
                betViewItemsItem.markets.forEach { betViewMarket ->
                    betViewMarket?.betItems?.forEach { betItem ->
                        betItem?.handleCompositeId(
                            "e",
                            betViewItemsItem!!.eventBetContextId,
                            betViewMarket!!.marketId.toString(),
                        )
                    }
                }
            }
        }

    }
}
