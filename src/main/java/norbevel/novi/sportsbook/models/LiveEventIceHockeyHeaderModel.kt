/*
 * Holds the header state for a live ice hockey event, so one object can serve both as the header
 * model and as the source for the game-time text view. The mutable fields (competitors, scores,
 * current set and game, elapsed date, dropdown count, stoppage colour) can be updated in place
 * after construction. clone passes every constructor property into a new instance, so callers can
 * change the copy's var fields without touching the original.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * The defaults (dropdown count 0, empty current set, stoppage colour resource) apply only when an
 * argument is omitted, so an explicit null passed for one of them stays null.
 */
data class LiveEventIceHockeyHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    var competitorHome: GameCompetitor?,
    var competitorAway: GameCompetitor?,
    override var dropdownEventsCount: Int? = 0,
    var scores: List<GameSingleMatchPreviousSets>? = null,
    var currentSet: String? = "",
    override val hasNotificationList: Boolean?,
    var currentGame: Int? = null,
    var sportCategory: EventHeaderType,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override val gameType: GameType?,
    override val time: String?,
    override val isLive: Boolean?,
    override var elapsedDate: Long,
    override val stoppageTime: String?,
    override val regionImageUrl: String,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    override val timeAccelerationFactor: Float?,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?
) :
    IGameTimeTextViewModel, IEventHeaderModel {
    /**
     * The copy is shallow: lists, pairs and competitor objects are shared by reference, so
     * changing one of those objects from either instance is seen by both.
     */
    override fun clone(): IEventHeaderModel {
        return LiveEventIceHockeyHeaderModel(
            league = league,
            homeAwayNames = homeAwayNames,
            tooltipText = tooltipText,
            competitorHome = competitorHome,
            competitorAway = competitorAway,
            dropdownEventsCount = dropdownEventsCount,
            scores = scores,
            currentSet = currentSet,
            hasNotificationList = hasNotificationList,
            currentGame = currentGame,
            sportCategory = sportCategory,
            isInterrupted = isInterrupted,
            isInPlayPaused = isInPlayPaused,
            isLive = isLive,
            isInPlay = isInPlay,
            gameType = gameType,
            stoppageTime = stoppageTime,
            regionImageUrl = regionImageUrl,
            time = time,
            elapsedDate = elapsedDate,
            stoppageMatchColor = stoppageMatchColor,
            phaseCaption = phaseCaption,
            timeAccelerationFactor = timeAccelerationFactor,
            homeBadgeUrl = homeBadgeUrl,
            awayBadgeUrl = awayBadgeUrl
        )
    }
}
