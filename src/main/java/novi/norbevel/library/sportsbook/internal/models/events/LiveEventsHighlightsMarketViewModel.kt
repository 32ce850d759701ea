/*
 * Market view of highlight bets whose calcCompositeId walks each bet's event, markets and bet
 * items to assign composite ids.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class LiveEventsHighlightsMarketViewModel(
    val betViews: List<LiveEventsHighlightsBetViewModel> = listOf()
) : GenericMarketViewModel() {

    override fun calcCompositeId() {
        betViews.forEach { bet ->
            val eventSysname = bet.eventSysname
            bet.event?.run {
                // Events with a null betContextId are skipped, including live-data handling.
                betContextId?.let {
                    // Runs before the event's bet items get composite ids, using the sysname taken
                    // from the outer bet.
                    handleLiveData(eventSysname)
                    markets.run {
                        forEach { market ->
                            market?.run {
                                // Null markets and null bet items are skipped; each item gets
                                // prefix "e", its own betContextId and the market id as text.
                                betItems?.forEach { betItem ->
                                    betItem?.handleCompositeId("e", betItem.betContextId, marketId.toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
