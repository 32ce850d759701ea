/*
 * Maps a highlighted market to its bet views, so ConvertHighLight can flatMap markets into a
 * single sequence of bets.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel

internal object HighlightMarketToBets : (HighlightsMarketViewModel) -> List<HighlightsBetViewModel> {
    override fun invoke(highlightedMarket: HighlightsMarketViewModel) =
        highlightedMarket.betViews
}
