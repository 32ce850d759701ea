/*
 * Rugby live model that fills the shared display fields inherited from GenericEventLiveData. It
 * takes the scores from its own points and the rest from inherited values, so
 * tranformToEventLiveData must run before those fields are read.
 */
package novi.norbevel.library.sportsbook.internal.models

data class RugbyGameLiveDataModel(
    val homePoints: Int? = -1,
    val awayPoints: Int? = -1,
    val periodScores: List<RugbyGamePeriodScoreInfo>? = emptyList()
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Each score becomes a one-item list of strings: the default -1 gives "-1", and a null
        // point value gives "null".
        teamHomeScore = mutableListOf(homePoints.toString())
        teamAwayScore = mutableListOf(awayPoints.toString())
        gameTimer = elapsed
        gameInfo = if (isInPlay == true) "{time}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        // A null match id counts as 0, so analytics is flagged only when the id is positive.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
