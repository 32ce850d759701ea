package novi.norbevel.library.sportsbook.internal.models

/**
 * Contains the live game score info of a singles volleyball game
 */
data class VolleySinglesMatchGameScoreInfo(
    val awayScore: Int? = -1,
    val caption: String? = "",
    val homeScore: Int? = -1,
    val inPlay: Boolean? = false
)
