package novi.norbevel.library.sportsbook.internal.models

/**
 * Cricket score information.
 */
data class CricketInningScoreInfo(
    /**
     * Gets / sets home team score.
     */
    @JvmField
    val homeTeam: CricketTeamScore? = null,

    /**
     * Gets / sets away team score.
     */
    @JvmField
    val awayTeam: CricketTeamScore? = null
)
