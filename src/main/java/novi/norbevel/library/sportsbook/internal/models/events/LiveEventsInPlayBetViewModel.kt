package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

/**
 * One sport of the live in-play view; betViewKey is the sport's key.
 */
data class LiveEventsInPlayBetViewModel(
    val competitionContextCaption: String = "",
    val totalCount: Int = 0,
    val marketCaptions: List<GenericEventMarketCaptionsModel>? = emptyList(),
    val competitions: List<LiveEventsInPlayCompetitionModel?> = emptyList()
) : GenericBetViewModel()
