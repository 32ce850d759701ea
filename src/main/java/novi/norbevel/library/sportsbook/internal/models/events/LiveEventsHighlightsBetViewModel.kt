/*
 * Highlight bet view carrying the event sysname, competition context caption and market captions,
 * plus nested competition and event models; every field is nullable with a default, so readers
 * must null-check.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

data class LiveEventsHighlightsBetViewModel(
    val eventSysname: String? = "",
    val competitionContextCaption: String? = "",
    val marketCaptions: List<GenericEventMarketCaptionsModel>? = emptyList(),
    val competition: LiveEventsHighlightsCompetitionModel? = null,
    val event: LiveEventsInPlayEventModel? = null
) : GenericBetViewModel()
