/*
 * Turns darts live data into the shared scoreboard fields of GenericEventLiveData. Each side's
 * score is the points left in the leg. Game info is the phase caption plus the first set score
 * while in play. The serve flag picks the ball position.
 */
package novi.norbevel.library.sportsbook.internal.models

import kotlin.math.max

import novi.norbevel.library.sportsbook.external.models.BallPosition

internal data class DartsGameLiveDataModel(
    val numberOfPoints: Int? = -1,
    val player1Serves: Boolean? = false,
    val player1ServesFirst: Boolean? = false,
    val player1LegPoints: Int? = -1,
    val player2LegPoints: Int? = -1,
    val player1Sets: Int? = -1,
    val player2Sets: Int? = -1,
    val setScores: List<DartsGameLegsScoreInfo>? = emptyList(),
    val totalElapsed: String? = ""
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Points left are the leg target minus the points scored, floored at zero; with 501 and
        // 140 scored, the home score is "361".
        val score1 = (numberOfPoints ?: 0) - (player1LegPoints ?: 0)
        teamHomeScore = mutableListOf(max(0, score1).toString())

        val score2 = (numberOfPoints ?: 0) - (player2LegPoints ?: 0)
        teamAwayScore = mutableListOf(max(0, score2).toString())

        gameTimer = null
        // A non-null caption gets a trailing space so the set score can follow, as in "Set 2 (3 -
        // 1)".
        gameInfo = phaseCaption?.let { "$phaseCaption " } ?: ""

        if (isInPlay == true) {
            setScores?.firstOrNull()?.let {
                if ((it.player1Score ?: 0) > -1 && (it.player2Score ?: 0) > -1)
                    gameInfo += "(${it.player1Score} - ${it.player2Score})"
            }
        }

        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0) > 0

        // A null serve flag gives UNDEFINED.
        ballPosition = when (player1Serves) {
            false -> BallPosition.AWAY
            true -> BallPosition.HOME
            else -> BallPosition.UNDEFINED
        }
    }

    // Uses the base class hash instead of the generated one
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
