/*
 * Walks bet views, then their items, markets and bet items, and gives each bet item a composite
 * id.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

open class HighlightsMarketViewModel : GenericMarketViewModel() {
    val betViews: List<HighlightsBetViewModel> = listOf()

    /**
     * The id uses prefix "e", the enclosing item's eventBetContextId and the market's marketId as
     * text.
     */
    override fun calcCompositeId() {
        betViews.forEach { event ->
            event?.items?.forEach { competition ->
                competition?.markets?.forEach { market ->
                    market?.betItems?.forEach {
                        it?.handleCompositeId(
                            prefix = "e",
                            betContextId = competition.eventBetContextId,
                            marketInstanceId = market.marketId.toString()
                        )
                    }
                }
            }
        }
    }
}
