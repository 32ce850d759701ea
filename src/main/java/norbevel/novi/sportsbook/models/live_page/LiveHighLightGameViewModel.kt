/*
 * Holds the data for one live highlight game: event sysname, competition caption, market captions,
 * competition and event.
 */
package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsHighlightsCompetitionModel

/**
 * Every field has an empty string, empty list or null default, so an instance can be built with no
 * arguments.
 */
data class LiveHighLightGameViewModel(
        val eventSysname: String? = "",
        val competitionContextCaption: String? = "",
        val marketCaptions: List<GenericEventMarketCaptionsModel>? = emptyList(),
        val competition: LiveEventsHighlightsCompetitionModel? = null,
        val event: HighLightGame? = null,
) : GenericBetViewModel() {

}
