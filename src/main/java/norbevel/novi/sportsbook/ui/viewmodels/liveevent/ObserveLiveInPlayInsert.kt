/*
 * Inserts the received live in-play markets into the page under the configured group id, then
 * builds the events dropdown for the event's sys name.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage

import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * Inserts the live in-play markets into the page and initialises the events dropdown.
 */
internal class ObserveLiveInPlayInsert(
    private val viewModel: LiveEventPageViewModel,
    private val event: EventMarketViewModel,
) : (Array<LiveEventsInPlayMarketViewModel>) -> Unit {
    override fun invoke(models: Array<LiveEventsInPlayMarketViewModel>) {
        // The page must be a LiveInPlayPage, or this cast throws.
        val page = viewModel.page as LiveInPlayPage
        // Group id falls back to 0 when any configuration level is null.
        page.insertData(
            SportBookStorage.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId ?: 0,
            models.toList(),
            LiveEventsInPlayMarketViewModel::class.java
        )
        // initDropdown returns a function, applied here to the page.
        viewModel.initDropdown(event.eventSysname).invoke(page)
    }
}
