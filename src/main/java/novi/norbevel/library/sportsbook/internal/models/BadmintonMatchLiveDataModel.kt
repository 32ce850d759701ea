/*
 * Converts badminton live data into the shared display fields inherited from GenericEventLiveData.
 * tranformToEventLiveData picks one set to show, maps the serve flag to a ball position, and
 * builds score pairs for open bets, reading base-class fields such as isInPlay and phaseCaption.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class BadmintonMatchLiveDataModel(
    val homeSets: Int? = -1,
    val awaySets: Int? = -1,
    val remainingReds: Int? = -1,
    val homeServes: Boolean? = false,
    val setScores: List<BadmintonGameSetScoreInfo>? = emptyList()
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {

        // Fresh lists on every call, so repeated transforms never stack old scores.
        teamHomeScore = mutableListOf()
        teamAwayScore = mutableListOf()

        // Prefers the set flagged in play, else the last one; e.g. sets 21-15 and 10-8 (inPlay)
        // show 10 and 8. A null or empty list leaves both score lists empty.
        val setScore = setScores?.firstOrNull { setScore -> setScore.inPlay == true }
            ?: setScores?.lastOrNull()
        setScore?.let {
            teamHomeScore.add(it.homePoints.toString())
            teamAwayScore.add(it.awayPoints.toString())
        }

        gameTimer = elapsed
        // Only while running; otherwise gameInfo keeps its earlier value. A caption gains a
        // trailing space, and a null caption gives an empty string.
        if (isInPlay == true && isInPlayPaused == false && isInterrupted == false) {
            gameInfo = phaseCaption?.let { phaseCaption?.plus(" ") } ?: ""
        }
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0) > 0L

        ballPosition = when {
            homeServes == false -> BallPosition.AWAY
            homeServes == true -> BallPosition.HOME
            else -> BallPosition.UNDEFINED
        }

        // The first pair is the shown set's points (empty if there is none), and the second is the
        // set counts.
        openBetsResultList = listOf(
            Pair(setScore?.homePoints?.toString() ?: "", setScore?.awayPoints?.toString() ?: ""),
            Pair(homeSets.toString(), awaySets.toString())
        )
    }

    // Hash comes from the base class, not from the data class fields
    override fun hashCode(): Int = super.hashCode()
}
