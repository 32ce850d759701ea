/*
 * Describes an opponent by caption, colour string, image URL and sysname.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class Opponent(
    val caption: String,
    val color: String,
    val imageUrl: String,
    val sysname: String
)
