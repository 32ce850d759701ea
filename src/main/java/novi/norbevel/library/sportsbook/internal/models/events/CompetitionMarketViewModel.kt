/*
 * Holds one competition market view's ids, path, end date, location path, bet views and tags, and
 * gives composite ids to the bet items inside it.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.pages.EditCouponModel

open class CompetitionMarketViewModel(
    val betContextId: Int = -1,
    val marketViewId: Int = -1,
    val path: String = "",
    val endDate: String? = null,

    val pathLocations: List<MarketViewLocationPathItem>? = emptyList(),
    val betViews: List<CompetitionBetViewModel>? = emptyList(),

    val viewCaption: String? = null,
    val marketTags: List<MarketTagItem>? = null

) : GenericMarketViewModel(), EditCouponModel {

    /**
     * Starts as an empty string for every instance.
     */
    override var timeSpan = ""

    override fun calcCompositeId() {
        // A null betViews or null betItems list is skipped without error; each bet item gets "c",
        // betContextId (-1 unless passed in) and its own view's marketId as text.
        this.betViews?.forEach { betView ->
            betView?.betItems?.forEach { betItem ->
                betItem.handleCompositeId(
                    "c",
                    betContextId,
                    betView.marketId.toString()
                )
            }
        }
    }

}
