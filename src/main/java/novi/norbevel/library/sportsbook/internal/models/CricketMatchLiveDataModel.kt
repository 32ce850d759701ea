/*
 * Holds live cricket match state and, in tranformToEventLiveData, copies it into the generic
 * live-data fields inherited from GenericEventLiveData. Each call replaces both score lists, turns
 * inning scores into "runs/wickets" strings and maps the batting flag to a ball position.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class CricketMatchLiveDataModel(
    /**
     * Gets / sets current overs count.
     */
    @JvmField
    val overs: Int? = -1,

    /**
     * Gets / sets ball number.
     */
    @JvmField
    val delivery: Int? = -1,

    /**
     * Gets / sets ball's possession (true - home, false - away, null - undefined).
     */
    @JvmField
    val homeTeamBatting: Boolean? = false,

    /**
     * Gets / sets cricket inning score info.
     */
    @JvmField
    val inningScore: CricketInningScoreInfo? = null
) : GenericEventLiveData() {
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun tranformToEventLiveData() {
        teamHomeScore = ArrayList()
        teamAwayScore = ArrayList()

        // When inningScore is null both score lists stay empty; otherwise each side gets exactly
        // one entry, for example runs 145 and wickets 3 give "145/3", and a missing team gives
        // "0/0".
        inningScore?.let {
            inningScore?.homeTeam?.let {
                teamHomeScore.add(0, "${it.runs ?: 0}/${it.wickets ?: 0}")
            } ?: run {
                teamHomeScore.add(0, "0/0")
            }

            inningScore?.awayTeam?.let {
                teamAwayScore.add(0, "${it.runs ?: 0}/${it.wickets ?: 0}")
            } ?: run {
                teamAwayScore.add(0, "0/0")
            }
        }

        gameTimer = elapsed
        gameInfo = phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        // Analytics count as available only for a positive sportradarMatchId; null is treated as
        // 0.
        hasAnalytics = (sportradarMatchId ?: 0) > 0
        ballPosition = run {
            return@run if (homeTeamBatting == null) {
                BallPosition.UNDEFINED
            } else if (homeTeamBatting == false) {
                BallPosition.AWAY
            } else {
                BallPosition.HOME
            }
        }
    }
}
