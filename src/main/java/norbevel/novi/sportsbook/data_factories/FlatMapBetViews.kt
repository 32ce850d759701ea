/*
 * Maps a headline market to its list of bet views, so ConvertPreLiveHeadlines can flatMap markets
 * into bets.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel

internal object FlatMapBetViews : (HeadlinesMarketViewModel) -> List<HeadlinesBetViewModel> {
    override fun invoke(p1: HeadlinesMarketViewModel): List<HeadlinesBetViewModel> = p1.betViews
}
