package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

/**
 * Matches live events whose bet context id equals the page's event id.
 */
internal class DropDownGamesByEventId(private val viewModel: LiveEventPageViewModel) :
    (LiveEventsInPlayEventModel) -> Boolean {
    /**
     * The page's event id is read at call time, so a later change to the id changes what matches.
     */
    override fun invoke(it: LiveEventsInPlayEventModel): Boolean {
        return viewModel.eventId == it.betContextId
    }
}
