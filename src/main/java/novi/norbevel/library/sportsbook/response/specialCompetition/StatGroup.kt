/*
 * Groups Stat entries under a type and sysname; the list may be null.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class StatGroup (val type: String?, val sysname: String?, val stats: List<Stat>?)
