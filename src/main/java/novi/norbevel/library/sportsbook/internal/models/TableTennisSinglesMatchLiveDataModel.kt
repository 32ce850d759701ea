/*
 * Turns a singles table tennis live snapshot into the shared display fields of
 * GenericEventLiveData. It sets the current game's points, phase text, the pause and live flags,
 * stream and analytics availability, and the serving side.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class TableTennisSinglesMatchLiveDataModel(
    val homeGames: Int = -1,
    val awayGames: Int = -1,
    val homeServes: Boolean? = false,
    val gameScores: ArrayList<TableTennisSinglesMatchGameScoreInfo>? = arrayListOf(),
    val totalElapsed: String = ""
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {

        // These lists are rebuilt on each call, so calling the transform again never piles up old
        // scores.
        teamHomeScore = arrayListOf()
        teamAwayScore = arrayListOf()

        // The game in play, otherwise the latest one
        (gameScores?.firstOrNull { it.inPlay == true } ?: gameScores?.lastOrNull())
            ?.let {
                // A negative value, such as the -1 default, shows as "0", while 7 shows as "7".
                teamHomeScore.add(0, "${if (it.homePoints != null && it.homePoints <= -1) 0 else it.homePoints}")

                teamAwayScore.add(0, "${if (it.awayPoints != null && it.awayPoints <= -1) 0 else it.awayPoints}")

            }

        gameTimer = null
        gameInfo = if (phaseCaption != null) "$phaseCaption " else ""
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()

        // A null match id counts as 0, so analytics needs a positive id.
        hasAnalytics = (sportradarMatchId ?: 0) > 0

        // When homeServes is null, the result is UNDEFINED.
        ballPosition = when (homeServes) {
            true -> BallPosition.HOME
            false -> BallPosition.AWAY
            else -> BallPosition.UNDEFINED
        }

    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
