/*
 * Holds live snooker state, and tranformToEventLiveData copies it into the inherited generic
 * live-data fields: scores, caption, timer, and the live, pause, stream, analytics and
 * ball-position flags.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class SnookerGameLiveDataModel(
    val homeFrames: Int? = -1,
    val awayFrames: Int? = -1,
    val remainingReds: Int? = -1,
    val homeVisiting: Boolean? = false,
    val frameScores: List<SnookerGameFrameScoreInfo>? = emptyList(),
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        teamHomeScore = arrayListOf()
        teamAwayScore = arrayListOf()

        // Only the last frame's points are used; a null or empty list leaves both lists empty, and
        // a null score is added as "null".
        frameScores?.lastOrNull()?.apply {
            teamHomeScore?.add(homeScore.toString())
            teamAwayScore?.add(awayScore.toString())
        }
        gameTimer = elapsed

        gameInfo = if (phaseCaption != null) "${phaseCaption} " else ""

        if (isInPlay == true)
            // Example: caption "Frame 3" with frames 2 and 1 gives "Frame 3 (2 - 1)"; a null
            // homeFrames prints 0, but a null awayFrames prints "null".
            gameInfo = 
                "${gameInfo}(${
                    (homeFrames ?: 0).toString()
                } - ${awayFrames.toString()})"
            

        gameIsPaused = isInPlayPaused == true
        gameIsLive = isLive == true
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L

        ballPosition = 
            when (homeVisiting) {
                true -> BallPosition.HOME
                false -> BallPosition.AWAY
                null -> BallPosition.UNDEFINED
            }
        
    }

    override fun hashCode(): Int = super.hashCode()
}
