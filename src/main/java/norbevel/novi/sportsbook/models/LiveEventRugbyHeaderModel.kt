/*
 * Holds the display data for a live rugby event header, including names, live and per-period
 * scores, half-time score, clock state and badges. It fills both the event-header and
 * game-time-text contracts. Its var fields can change after construction, which is why clone
 * exists.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.RugbyGamePeriodScoreInfo

data class LiveEventRugbyHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        val homeAwayLiveScores: Pair<String, String>?,
        override val tooltipText: List<String>?,
        override var dropdownEventsCount: Int? = 0,
        override val stoppageTime: String?,
        override var elapsedDate: Long,
        override val isInPlayPaused: Boolean?,
        override val isInterrupted: Boolean?,
        override val isInPlay: Boolean?,
        override val phaseCaption: String?,
        val periodScores: List<RugbyGamePeriodScoreInfo>? = null,
        override val hasNotificationList: Boolean?,
        override val time: String?,
        override val gameType: GameType?,
        override val isLive: Boolean,
        val halfTimeScore: String?,
        override val regionImageUrl: String,
        override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
        override val timeAccelerationFactor: Float?,
        override val homeBadgeUrl: String?,
        override val awayBadgeUrl: String?
) : IEventHeaderModel, IGameTimeTextViewModel {

    /**
     * A no-argument copy() is shallow: lists and pairs stay shared, but reassigning a var on the
     * clone leaves the original untouched.
     */
    override fun clone(): IEventHeaderModel {
        return copy()
    }

    /**
     * Computed once, on first read. For example, null or "  " gives INVISIBLE, which keeps the
     * layout space, while "12-7" gives VISIBLE.
     */
    val halfTimeScoreVisibility by lazy { if (halfTimeScore == null || halfTimeScore.isBlank()) View.INVISIBLE else View.VISIBLE }
}
