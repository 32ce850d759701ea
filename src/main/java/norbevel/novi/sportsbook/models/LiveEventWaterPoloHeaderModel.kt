/*
 * Holds the header data for a live water polo event, such as the teams, scores, quarter results,
 * badges, ball possession, penalty status and game clock. It serves both as an event header model
 * and as the source for game-time text, and it can duplicate itself through the header model's
 * clone contract.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.PenaltyStatusInfo
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * As a data class, its equality and hash use every constructor property, including the mutable
 * elapsedDate, dropdownEventsCount and stoppageMatchColor.
 */
data class LiveEventWaterPoloHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    val homeAwayLiveScores: Pair<String, String>?,
    override val gameType: GameType?,
    override val time: String?,
    override val isLive: Boolean,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override var elapsedDate: Long,
    override var dropdownEventsCount: Int? = 0,
    override val stoppageTime: String?,
    override val hasNotificationList: Boolean?,
    val quartersInfo: List<GameSingleMatchPreviousSets>?,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    val homeBadge: Int,
    val awayBadge: Int,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?,
    override val regionImageUrl: String,
    override val timeAccelerationFactor: Float?,
    val ballPossession: BallPosition?,
    val penaltiesStatus: PenaltyStatusInfo? = null
) : IGameTimeTextViewModel, IEventHeaderModel {
    /**
     * The data class copy() is shallow, so the clone shares list and pair references with this
     * instance. Reassigning one of its var properties does not affect the original.
     */
    override fun clone(): IEventHeaderModel = copy()
}
