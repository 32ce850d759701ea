/*
 * Plain class rather than a data class, so equality is by reference; rank is held as a String.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

class TopPlayerGroups(
    val topPlayers: List<TopPlayer>,
    val rank: String,
    val correctPredictions: Int,
)
