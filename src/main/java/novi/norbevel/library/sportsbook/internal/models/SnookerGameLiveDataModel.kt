package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

internal data class SnookerGameLiveDataModel(
    val homeFrames: Int? = -1,
    val awayFrames: Int? = -1,
    val remainingReds: Int? = -1,
    val homeVisiting: Boolean? = false,
    val frameScores: List<SnookerGameFrameScoreInfo>? = emptyList(),
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        setTeamHomeScore(arrayListOf())
        setTeamAwayScore(arrayListOf())

        // Only the last frame's score is shown; no frames leaves both score lists empty.
        frameScores?.lastOrNull()?.apply {
            // A null score is added as the text "null", since toString on a null Int gives that.
            getTeamHomeScore()?.add(homeScore.toString())
            getTeamAwayScore()?.add(awayScore.toString())
        }
        setGameTimer(getElapsed())

        // The trailing space keeps the phase caption apart from the frame count added next.
        setGameInfo(if (getPhaseCaption() != null) "${getPhaseCaption()} " else "")

        // Only a missing homeFrames becomes 0; a null awayFrames prints "null", e.g. "(0 - null)".
        if (isInPlay == true)
            setGameInfo(
                "${getGameInfo()}(${
                    (homeFrames ?: 0).toString()
                } - ${awayFrames.toString()})"
            )

        setGameIsPaused(isInPlayPaused == true)
        setGameIsLive(isLive == true)
        setHasStream(hasStream(getLiveStreamingCountries()))
        // Analytics need a positive match id; a null id counts as 0 and turns analytics off.
        setHasAnalytics((getSportradarMatchId() ?: 0L) > 0L)

        setBallPosition(
            when (homeVisiting) {
                true -> BallPosition.HOME
                false -> BallPosition.AWAY
                null -> BallPosition.UNDEFINED
            }
        )
    }

    /**
     * Delegating to super leaves the data-class fields out of the hash code.
     */
    override fun hashCode(): Int = super.hashCode()
}
