/*
 * Holds promotional bet views and caption views, and stamps a composite id on every bet item
 * reachable through the bet views.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class PromotionsMarketViewModel(
        val betViews: List<PromotionsBetViewModel> = emptyList(),
        val marketCaptions: List<PromotionsBetViewModel> = emptyList()) : GenericMarketViewModel() {

    override fun calcCompositeId() {
        // Walks bet view, then market, then bet item, skipping nulls; marketCaptions is never
        // visited, and each item gets "e", its view's betContextId and the market id as text.
        betViews?.filterNotNull()?.forEach { betView ->
            betView.markets?.filterNotNull()?.forEach { market ->
                market.betItems?.filterNotNull()?.forEach { odd ->
                    odd.handleCompositeId("e", betView.betContextId, market.marketId.toString())
                }
            }
        }
    }
}
