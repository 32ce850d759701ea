/*
 * Carries volleyball live data and converts it into the shared live-event fields it inherits. The
 * conversion picks one set score, puts its points at the front of the team score lists, maps the
 * serving flag to a ball position, and builds open-bets pairs from those points and the set
 * counts.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class VolleyballGameLiveDataModel(
    val homeSets: Int? = -1,
    val awaySets: Int? = -1,
    val homeServes: Boolean? = false,
    val setScores: List<VolleySinglesMatchGameScoreInfo>? = emptyList(),
    val totalElapsed: String? = ""
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        // Prefer the set currently in play, otherwise fall back to the last known set
        val setScore = setScores?.find { it?.inPlay == true } ?: setScores?.lastOrNull()
        setScore?.run {
            // Placeholder scores of -1 or lower are shown as 0.
            teamHomeScore.add(0, (if (homeScore != null && homeScore <= -1) 0 else homeScore).toString())
            teamAwayScore.add(0, (if (awayScore != null && awayScore <= -1) 0 else awayScore).toString())
        }
        gameTimer = null
        gameInfo = if (phaseCaption != null) "$phaseCaption " else ""
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        ballPosition = when (homeServes) {
            true -> BallPosition.HOME
            false -> BallPosition.AWAY
            else -> BallPosition.UNDEFINED
        }

        // For example, an in-play set at 12-9 with sets 1-2 gives ("12","9") and ("1","2").
        openBetsResultList = listOf(
            Pair(teamHomeScore.firstOrNull() ?: "", teamAwayScore.firstOrNull() ?: ""),
            Pair(homeSets.toString(), awaySets.toString())
        )
    }
}
