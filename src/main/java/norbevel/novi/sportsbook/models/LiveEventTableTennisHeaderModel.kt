/*
 * Holds the header data for a live table tennis event as one value that fills the
 * IEventHeaderModel contract, with the competitors, set scores, serve side and play phase kept
 * alongside.
 */
package norbevel.novi.sportsbook.models

/**
 * Callers may leave out dropdownEventsCount, which starts at 0, and scores and homeServes, which
 * start as null.
 */
data class LiveEventTableTennisHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    var competitorHome: GameCompetitor?,
    var competitorAway: GameCompetitor?,
    override var dropdownEventsCount: Int? = 0,
    var scores: ArrayList<GameSingleMatchPreviousSets>? = null,
    override val hasNotificationList: Boolean?,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    val homeServes: Boolean? = null,
    override val regionImageUrl: String,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?
) : IEventHeaderModel {

    /**
     * copy() is shallow, so the clone shares the scores list and competitor objects with the
     * original, and a change to their contents shows in both.
     */
    override fun clone(): IEventHeaderModel = copy()
}
