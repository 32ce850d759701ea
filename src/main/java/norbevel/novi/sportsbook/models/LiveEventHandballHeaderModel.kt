/*
 * Holds the display data for a live handball event header and serves both the game-time text and
 * event-header contracts. Besides the shared header fields, it carries the live score pair,
 * per-period scores and a half-time score string. It derives from the first period whether the
 * half-time score is shown.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.HandballGamePhaseScoreInfo

/**
 * When omitted, dropdownEventsCount is 0, periods is null and stoppageMatchColor is the
 * stoppage-time colour resource.
 */
data class LiveEventHandballHeaderModel(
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
        val periods: ArrayList<HandballGamePhaseScoreInfo>? = null,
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
) : IGameTimeTextViewModel, IEventHeaderModel {

    // Hidden (layout space kept) when the first period's home score is -1
    val halfTimeScoreVisibility by lazy {
        // Lazy, so this is worked out once on first read; later changes to periods do not update
        // it.
        val halfTimeScoreInfo = periods?.firstOrNull()?.let {
            // A score of 0 or null stays VISIBLE, and only -1 hides it. A null or empty periods
            // list falls through to VISIBLE.
            if (it.homeScore != null && it.homeScore == -1)
                View.INVISIBLE
            else
                View.VISIBLE
        } ?: View.VISIBLE

        halfTimeScoreInfo
    }

    /**
     * The data-class copy is shallow, so the clone shares the same periods list. Its var fields
     * can still change without affecting the original.
     */
    override fun clone(): IEventHeaderModel = copy()

}
