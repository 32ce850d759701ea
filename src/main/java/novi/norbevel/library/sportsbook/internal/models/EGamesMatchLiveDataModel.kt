/*
 * Copies e-games live data into the shared scoreboard fields of GenericEventLiveData: the game
 * counts become one-item score lists and the base elapsed value becomes the timer.
 */
package novi.norbevel.library.sportsbook.internal.models

import kotlin.collections.mutableListOf

data class EGamesMatchLiveDataModel(
    val homeGames: Int? = 0,
    val awayGames: Int? = 0,
    val totalElapsed: String? = ""
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf(homeGames.toString())
        teamAwayScore = mutableListOf(awayGames.toString())
        gameTimer = elapsed
        // The string template writes a null caption as the text "null".
        gameInfo = "$phaseCaption"
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0) > 0
    }

    // Uses the base class hash instead of the generated one
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
