/*
 * Lists flashbet event ids, defaulting to a new empty ArrayList.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class Providers(
        val flashbets: List<EventId> = ArrayList()
)
