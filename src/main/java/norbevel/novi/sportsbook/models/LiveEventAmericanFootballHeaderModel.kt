/*
 * Holds the display state for a live American football event header, including league, competitor
 * names and badges, scores, the current set and game, and the live-time fields read through
 * IGameTimeTextViewModel and IEventHeaderModel.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Several properties are var, so an instance can change after it is built; equality and copy cover
 * every constructor property.
 */
data class LiveEventAmericanFootballHeaderModel(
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
        override val gameType: GameType?,
        override val time: String?,
        override val isLive: Boolean?,
        override val isInPlayPaused: Boolean?,
        override val isInterrupted: Boolean?,
        override val isInPlay: Boolean?,
        override val phaseCaption: String?,
        override var elapsedDate: Long,
        override val stoppageTime: String?,
        override val regionImageUrl: String,
        override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
        override val timeAccelerationFactor: Float?,
        override val homeBadgeUrl: String?,
        override val awayBadgeUrl: String?
): IGameTimeTextViewModel, IEventHeaderModel {
    override fun clone(): IEventHeaderModel {
        // copy() with no arguments is shallow, so the clone shares the same lists and
        // GameCompetitor objects as the original.
        return copy()
    }

}
