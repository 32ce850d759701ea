/*
 * Carries everything a live event's header shows: names, scores, league, region image, badges and
 * game-time state, exposed through the two header and game-time interfaces. Most values are fixed
 * at construction, but elapsedDate, dropdownEventsCount and stoppageMatchColor are vars that can
 * be reassigned later.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * homeAwayLiveScores is the only property not required by an interface. If omitted,
 * dropdownEventsCount defaults to 0 and stoppageMatchColor to the colorStoppageTime resource id.
 */
data class LiveEventSportsHeaderModel(override val league: String?,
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
                                      override val regionImageUrl: String,
                                      override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
                                      override val timeAccelerationFactor: Float?,
                                      override val homeBadgeUrl: String?,
                                      override val awayBadgeUrl: String?) : IGameTimeTextViewModel, IEventHeaderModel {
    // The data-class copy is shallow, so the list and pairs stay shared. Reassigning a var on the
    // clone leaves the original unchanged.
    override fun clone(): IEventHeaderModel = this.copy()
}
