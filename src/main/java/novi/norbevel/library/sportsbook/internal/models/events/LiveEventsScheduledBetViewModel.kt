package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel

/**
 * One sport of the live schedule with the events still to start.
 */
data class LiveEventsScheduledBetViewModel(
    val events: List<LiveEventsScheduledEventModel?> = emptyList()
) : GenericBetViewModel()
