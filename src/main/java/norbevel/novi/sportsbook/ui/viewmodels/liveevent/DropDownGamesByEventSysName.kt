package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel

/**
 * Matches live bets whose bet view key equals the given event sys name.
 */
internal class DropDownGamesByEventSysName(private val eventSysName: String?) :
    (LiveEventsInPlayBetViewModel) -> Boolean {
    /**
     * A null event sys name only matches bets whose bet view key is also null.
     */
    override fun invoke(it: LiveEventsInPlayBetViewModel): Boolean {
        return eventSysName == it.betViewKey
    }
}
