/*
 * Holds a list of integers, defaulting to a new empty list.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class ItemKeyTicketIdMap(
    val itemKeyTicketIdMap: List<Int> = arrayListOf()
)
