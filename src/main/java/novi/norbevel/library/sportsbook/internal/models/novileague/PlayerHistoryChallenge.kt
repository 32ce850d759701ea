package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for Player history.
 */
data class PlayerHistoryChallenge(
    val totalPrimaryHistory: ArrayList<PlayerHistory>,
    val secondaryHistory: ArrayList<PlayerHistory>,
    val period: Int? = null
)
