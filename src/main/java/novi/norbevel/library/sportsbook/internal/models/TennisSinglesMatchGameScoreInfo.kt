/*
 * Per-set score record: a caption, each player's games, winner flags, and whether the set is in
 * play.
 */
package novi.norbevel.library.sportsbook.internal.models

data class TennisSinglesMatchGameScoreInfo(
    val caption: String? = "",
    val player1Score: Int? = -1,
    val player2Score: Int? = -1,
    val player1Winner: Boolean? = false,
    val player2Winner: Boolean? = false,
    val inPlay: Boolean? = false
)
