package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Wraps one event identifier, which stays null unless a value is supplied.
 */
data class EventId(
    val eventId: String? = null,
)
