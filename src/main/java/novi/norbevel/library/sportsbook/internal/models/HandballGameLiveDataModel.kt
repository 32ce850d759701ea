/*
 * Live data for handball. The constructor takes the raw handball fields, and
 * tranformToEventLiveData maps them onto the display fields inherited from GenericEventLiveData,
 * so it must run before those fields are read.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class HandballGameLiveDataModel constructor(
    val remaining: String? = "",
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
    val phaseScores: List<HandballGamePhaseScoreInfo>? = emptyList(),
    val homePossession: Boolean? = false,
) :
    GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf(homeScore.toString())
        teamAwayScore = mutableListOf(awayScore.toString())
        gameTimer = elapsed
        // While in play, the text holds the {time} placeholder that stands for the game time;
        // otherwise it shows the phase caption.
        gameInfo = if(isInPlay == true) TIME_TEXT_PATTERN else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        // For example, a match id of 123 gives true, while null or 0 gives false.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        // A null possession leaves the ball position UNDEFINED.
        ballPosition = when(homePossession){
            false -> BallPosition.AWAY
            true -> BallPosition.HOME
            else -> BallPosition.UNDEFINED
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

}
