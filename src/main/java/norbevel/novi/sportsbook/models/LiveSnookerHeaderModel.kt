/*
 * Holds header state for a live snooker event behind IEventHeaderModel: names, badges, live and
 * per-frame scores, phase caption and serve flag. Its var fields can be changed in place, and
 * clone gives a separate copy to change.
 */
package norbevel.novi.sportsbook.models

import kotlin.Pair

/**
 * Only dropdownEventsCount (0), frameScores, currentInning and homeServes have defaults; every
 * other parameter, nullable or not, must be passed.
 */
data class LiveSnookerHeaderModel(override val league: String?,
                                  override val homeAwayNames: Pair<String, String>?,
                                  override val tooltipText: List<String>?,
                                  override var dropdownEventsCount: Int? = 0,
                                  val homeAwayLiveScores: Pair<String, String>?,
                                  var frameScores: ArrayList<GameSingleMatchPreviousSets>? = null,
                                  override val hasNotificationList: Boolean?,
                                  var currentInning: Int? = null,
                                  var sportCategory: EventHeaderType,
                                  val isInPlay: Boolean,
                                  val phaseCaption: String?,
                                  val homeServes: Boolean? = null,
                                  override val regionImageUrl: String,
                                  override val homeBadgeUrl: String?,
                                  override val awayBadgeUrl: String?) : IEventHeaderModel {

    /**
     * The data-class copy is shallow, so clone and original share the same frameScores list.
     */
    override fun clone(): IEventHeaderModel {
        return copy()
    }
}
