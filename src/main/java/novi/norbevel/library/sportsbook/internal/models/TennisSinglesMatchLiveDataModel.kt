/*
 * Maps a live tennis singles snapshot onto the inherited generic live-event fields. Calling
 * tranformToEventLiveData fills the score texts, the summary line, the serve side, the stream and
 * analytics flags and the open-bets pairs, and it rebuilds genericTennisGameInfo. These fields
 * keep their earlier values until the method runs.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class TennisSinglesMatchLiveDataModel(

    val player1GamePoints: Int? = -1,
    val player2GamePoints: Int? = -1,
    val player1GamePointsText: String? = "",
    val player2GamePointsText: String? = "",
    val player1Sets: Int? = -1,
    val player2Sets: Int? = -1,
    val setScores: ArrayList<TennisSinglesMatchGameScoreInfo?>? = arrayListOf(),
    val player1Serves: Boolean? = false,
    val totalElapsed: String? = "",

    var numberOfSets: Int? = -1


): GenericEventLiveData() {

    /**
     * Rebuilt on every transform; it holds only the phase caption when the match is neither in
     * play nor interrupted.
     */
    var genericTennisGameInfo: TennisLiveGameInfo? = null

    override fun tranformToEventLiveData() {
        // Points
        teamHomeScore = mutableListOf(player1GamePointsText ?: "")
        teamAwayScore = mutableListOf(player2GamePointsText ?: "")

        //General
        gameTimer = null

        // Only in-play or interrupted matches get the full summary; for example, sets 1-0, caption
        // "2nd set" and a set at 4-3 give "1-0 | 2nd set (4 - 3)".
        if (isInPlay == true || isInterrupted == true) {
            gameInfo = "$player1Sets-$player2Sets"
            gameInfo += " | ${phaseCaption ?: ""}"

            // set games: the set in play, otherwise the last one
            val winningSetScore = setScores?.firstOrNull { info -> info?.inPlay == true } ?: setScores?.lastOrNull()
            winningSetScore?.let{
                // Set scores left at the -1 default are omitted from the summary.
                if ((it.player1Score ?: 0) > -1 && (it.player2Score ?: 0) > -1){
                    gameInfo += " (${it.player1Score} - ${it.player2Score})"
                }
            }

            val (score1, score2) = gamesScore

            genericTennisGameInfo = TennisLiveGameInfo(
                player1GamePointsText,
                player2GamePointsText,
                player1Sets.toString(),
                player2Sets.toString(),
                score1.toString(),
                score2.toString(),
                phaseCaption
            )
        } else {
            gameInfo = phaseCaption ?: ""
            genericTennisGameInfo = TennisLiveGameInfo(
                phaseCaption = phaseCaption

            )
        }

        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false

        hasStream = liveStreamingCountries.hasStream()
        // A null or non-positive match id means no analytics.
        hasAnalytics = if ((sportradarMatchId ?: 0L) > 0L) true else false

        // A null serve flag maps to UNDEFINED rather than to either side.
        ballPosition = when(player1Serves) {
            true -> BallPosition.HOME
            false -> BallPosition.AWAY
            else -> BallPosition.UNDEFINED
        }

        // Three home/away pairs in fixed order: the current game points, the games in the first
        // set, and the sets won.
        val betsViewPayload: List<Pair<String, String>> = listOf(
            Pair(player1GamePointsText ?: "", player2GamePointsText ?: ""),
            (setScores?.firstOrNull()?.player1Score.toString() ) to (setScores?.firstOrNull()?.player2Score.toString()),
            player1Sets.toString() to player2Sets.toString()
        )

        openBetsResultList = betsViewPayload

    }
}
