/*
 * Holds the data for a live badminton event header (league, competitors, badges, previous-set
 * scores, serving side and phase caption) behind the IEventHeaderModel interface.
 */
package norbevel.novi.sportsbook.models

data class LiveEventBadmintonHeaderModel(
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
        override val awayBadgeUrl: String?): IEventHeaderModel
{
    // The copy is shallow: reassigning a var on the clone leaves the original alone, but both
    // share the same scores list and competitor objects.
    override fun clone(): IEventHeaderModel = this.copy()
}
