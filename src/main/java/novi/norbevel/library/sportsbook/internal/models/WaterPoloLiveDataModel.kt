/*
 * Copies water polo live fields into the shared properties inherited from GenericEventLiveData
 * when tranformToEventLiveData runs; scores become one-item text lists and possession picks the
 * ball side.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class WaterPoloLiveDataModel(
    val remaining: String? = "",
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
    val homePossession: Boolean? = false,
    val phaseScores: List<GameCommonQuarterScoreInfo> = emptyList()
): GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Kotlin's toString on a null Int gives "null", and the default -1 gives "-1".
        teamHomeScore =  mutableListOf( homeScore.toString() ) 
        teamAwayScore =  mutableListOf( awayScore.toString() ) 
        gameTimer = remaining
        gameInfo =  phaseCaption 
        gameIsPaused =  isInPlayPaused ?: false 
        gameIsLive =  isLive ?: false 
        hasStream = liveStreamingCountries.hasStream()
        // A null match id counts as 0, so analytics stays false.
        hasAnalytics =  (sportradarMatchId ?: 0) > 0
        // Null possession gives UNDEFINED, while the default false gives AWAY.
        ballPosition = 
            when(homePossession) {
                true -> { BallPosition.HOME }
                false -> { BallPosition.AWAY }
                else -> { BallPosition.UNDEFINED}
            }
        
    }
}
