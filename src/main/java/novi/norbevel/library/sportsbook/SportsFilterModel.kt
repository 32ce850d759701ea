/*
 * Immutable filter entry with key, caption and game count.
 */
package novi.norbevel.library.sportsbook

data class SportsFilterModel (
    val betViewKey: String,
    val caption: String,
    val numberOfGames: Int,
)
