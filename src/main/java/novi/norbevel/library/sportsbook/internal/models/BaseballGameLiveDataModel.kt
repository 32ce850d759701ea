/*
 * Maps baseball live data onto the shared display fields. Runs become the team scores, and no
 * timer is set. The in-play inning's scores are stored in inningScoreHome and inningScoreAway.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BaseballGameLiveDataModel(
    val bases: List<Boolean> = emptyList(),
    val outs: Int? = -1,
    val balls: Int? = -1,
    val strikes: Int? = -1,
    val homeRuns: Int? = -1,
    val awayRuns: Int? = -1,
    val inningScores: List<BaseballGameInningScoreInfo> = emptyList()
) : GenericEventLiveData() {

    var inningScoreHome: String = ""
    var inningScoreAway: String = ""

    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf(homeRuns.toString())
        teamAwayScore = mutableListOf(awayRuns.toString())

        gameTimer = null
        gameInfo = phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0) > 0L

        // With no inning in play, both inning strings become empty, because there is no fallback
        // to the last inning.
        val inningScore = inningScores.firstOrNull { inningScore -> inningScore.inPlay == true }

        inningScoreHome = inningScore?.homeScore?.toString() ?: ""
        inningScoreAway = inningScore?.awayScore?.toString() ?: ""
    }

    // Hash comes from the base class, not from the data class fields
    override fun hashCode(): Int = super.hashCode()
}
