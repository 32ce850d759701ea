/*
 * Holds what a live basketball event header shows: league, team names and badges, scores, clock
 * and pause flags, per-period results, ball possession, fouls and bonus status. One instance
 * serves as both the game-time text view model and the event header model, and clone yields a
 * separate instance.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * elapsedDate, dropdownEventsCount and stoppageMatchColor are vars and can change after
 * construction. dropdownEventsCount defaults to 0, and stoppageMatchColor defaults to the
 * stoppage-time color resource.
 */
data class LiveEventBasketHeaderModel(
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
    //quarters info, sets info..
    val quartersInfo: List<GameSingleMatchPreviousSets>?,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    val homeBadge: Int,
    val awayBadge: Int,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?,
    override val regionImageUrl: String,
    override val timeAccelerationFactor: Float?,
    val ballPossession: BallPosition?,
    val homeFoulsList: List<BasketballFoulsModel>?,
    val awayFoulsList: List<BasketballFoulsModel>?,
    val homeIsBonus: Boolean?,
    val awayIsBonus: Boolean?,
    val isFoulListsEnabled: Boolean
) : IGameTimeTextViewModel, IEventHeaderModel {
    /**
     * Holds home and away scores for one period, kept as strings like homeAwayLiveScores.
     */
    data class Quarters(
        val homeScore: String,
        val awayScore: String
    )

    /**
     * copy() is shallow. Reassigning a var on the clone leaves this instance unchanged, but both
     * still share the same lists and pairs.
     */
    override fun clone(): IEventHeaderModel {
        return this.copy()
    }
}
