/*
 * Holds one event header's data and derives display values from it: color resources chosen by
 * isSpecialMatchHeader, and View visibility constants for the generic caption and the
 * enriched-stats icons by each team badge. The color getters and showGenericCaption are recomputed
 * on every read. The stats-icon values are lazy and fixed at the first read on each instance.
 * clone returns a shallow copy() whose lazy values start unevaluated.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R

data class EventHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    var analyticsURL: String? = "",
    var startTime: String? = "",
    override val hasNotificationList: Boolean?,
    var date: String? = "",
    val homeBadge: Int,
    val awayBadge: Int,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?,
    override val regionImageUrl: String,
    val isSpecialMatchHeader: Boolean = false,
    val eventSysName: String? = "",
    var caption: String? = null,
    val hasEnrichedStats: Boolean? = false,
    val homeTeamId: Int? = null,
    val awayTeamId: Int? = null,
    val competitionHistoryBetContextId: Int? = null
) : IEventHeaderModel, IEventHeaderModelTheme {

    override fun clone(): IEventHeaderModel {
        return copy()
    }

    @get:ColorRes
    override val textColor: Int
        get() = if (isSpecialMatchHeader)
            R.color.white
        else
            R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val timeBackgroundColor: Int
        get() = if (isSpecialMatchHeader)
            R.color.dove_gray
        else
            R.color.grey_light_slight_trans

    @get:ColorRes
    override val backgroundColor: Int
        get() = if (isSpecialMatchHeader)
            R.color.transparent
        else
            R.color.white

    // The generic caption is hidden only when both team names are present
    val showGenericCaption: Int
        get() {
            // For example, a null pair or ("A", "") gives VISIBLE.
            return if (!homeAwayNames?.first.isNullOrEmpty() && !homeAwayNames?.second.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
        }

    /**
     * A null hasEnrichedStats counts as false. The value is cached on first read, so later changes
     * to badgeVisibility are not reflected.
     */
    val specialStatsHomeIconVisibility: Int by lazy {
        if (hasEnrichedStats == true && homeTeamId != null && homeBadgeUrl != null && badgeVisibility == View.VISIBLE)
            View.VISIBLE else View.GONE
    }

    val specialStatsAwayIconVisibility: Int by lazy {
        if (hasEnrichedStats == true && awayTeamId != null && awayBadgeUrl != null && badgeVisibility == View.VISIBLE)
            View.VISIBLE else View.GONE
    }

    /**
     * Uses the same checks as the visibility value but skips badgeVisibility, so an icon can be
     * clickable while it is hidden.
     */
    val specialStatsHomeIconIsClickable : Boolean by lazy {
        hasEnrichedStats == true && homeTeamId != null && homeBadgeUrl != null
    }

    val specialStatsAwayIconIsClickable : Boolean by lazy {
        hasEnrichedStats == true && awayTeamId != null && awayBadgeUrl != null
    }
}
