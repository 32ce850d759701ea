/*
 * Holds a player's correct-prediction count beside a rank stored as text.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class TotalPlayer(
    val correctPredictions: Int,
    val rank: String
)
