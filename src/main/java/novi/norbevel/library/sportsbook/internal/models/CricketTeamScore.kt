package novi.norbevel.library.sportsbook.internal.models

/**
 * Cricket team score.
 */
data class CricketTeamScore(
    /**
     * Gets / sets how many runs (scores points) were scored in current inning.
     */
    @JvmField
    val runs: Int? = -1,

    /**
     * Gets / sets how many wickets (outs) were made in current inning.
     */
    @JvmField
    val wickets: Int? = -1
)
