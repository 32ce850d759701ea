/*
 * Holds a reassignable, read-only list of top-player groups.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class TopPlayersModel(var topPlayerGroups: List<TopPlayerGroups>)
