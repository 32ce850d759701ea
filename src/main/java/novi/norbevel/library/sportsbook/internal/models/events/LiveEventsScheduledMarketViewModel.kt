/*
 * Groups bet views for scheduled live events and stamps composite ids onto the bet items nested in
 * them.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class LiveEventsScheduledMarketViewModel(
    val betViews: List<LiveEventsScheduledBetViewModel> = emptyList()
): GenericMarketViewModel() {

    override fun calcCompositeId() {
        // Null events, markets and items are skipped; each remaining item is tagged with "e", its
        // event's betContextId and its market id.
        betViews.forEach { bv ->
            bv.events.forEach { es ->
                es?.markets?.forEach { ms ->
                    ms?.betItems?.forEach { b -> b?.handleCompositeId("e", es.betContextId, ms.marketId.toString()) }
                }
            }
        }

    }
}
