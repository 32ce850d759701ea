/*
 * Holds the in-play location view. calcCompositeId prepares it after decoding, in a single walk
 * through sports, competitions, events and markets.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

/**
 * The live in-play location view: sports (bet views), each with its competitions and their
 * running events.
 */
data class LiveEventsInPlayMarketViewModel(
    val betViews: List<LiveEventsInPlayBetViewModel> = emptyList()
) : GenericMarketViewModel() {

    /**
     * Parses each event's live data by its sysname and tags every bet item with "e", its event's
     * betContextId and its market's id.
     */
    override fun calcCompositeId() {
        // The safe calls skip null competitions, events, markets and bet items; an empty betViews
        // list does nothing.
        betViews.forEach { bv ->
            bv.competitions.forEach { competition ->
                competition?.events?.forEach { es ->
                    es?.handleLiveData(es.eventSysname)
                    // Composite ids use the event's betContextId, which defaults to -1 when the
                    // field is absent.
                    es?.markets?.forEach { ms ->
                        ms?.betItems?.forEach { b -> b?.handleCompositeId("e", es.betContextId, ms.marketId.toString()) }
                    }
                }
            }
        }
    }
}
