/*
 * Holds a basketball game's live score, clock, possession, quarter scores and foul counts. When
 * tranformToEventLiveData is called, it copies these onto the shared live-data fields of its base
 * class.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class BasketballGameLiveDataModel(
    @JvmField val remaining: String? = "",
    @JvmField val homePoints: Int? = -1,
    @JvmField val awayPoints: Int? = -1,
    @JvmField val homePossession: Boolean? = false,
    @JvmField val quarterScores: List<GameCommonQuarterScoreInfo> = listOf(),
    @JvmField val homeFouls: Int? = null,
    @JvmField val awayFouls: Int? = null,
    @JvmField val homeIsBonus: Boolean? = null,
    @JvmField val awayIsBonus: Boolean? = null
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // A null score is written as the text "null", and an unset one as "-1" from the default.
        teamHomeScore = mutableListOf(homePoints.toString())
        teamAwayScore = mutableListOf(awayPoints.toString())
        gameType = GameType.BASKETBALL
        gameTimer = remaining
        // The literal " - {time}" suffix is added only when isInPlay is exactly true; a null or
        // false value leaves phaseCaption unchanged.
        gameInfo = if (isInPlay == true) "$phaseCaption - {time}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        // Only true and false pick a side, so a null possession maps to UNDEFINED.
        ballPosition = when (homePossession) {
            false -> BallPosition.AWAY
            true -> BallPosition.HOME
            else -> BallPosition.UNDEFINED
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * A new object is built on each read from the four foul and bonus fields.
     */
    val foulsInfo: BasketballFoulsInfo
        get() = BasketballFoulsInfo(homeFouls, awayFouls, homeIsBonus, awayIsBonus)
}
