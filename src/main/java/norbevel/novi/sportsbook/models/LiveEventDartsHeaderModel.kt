/*
 * Holds the data for a live darts event header: league, competitors, badges and phase caption,
 * with no score or serving fields.
 */
package norbevel.novi.sportsbook.models

data class LiveEventDartsHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        override val tooltipText: List<String>?,
        var competitorHome: GameCompetitor?,
        var competitorAway: GameCompetitor?,
        override var dropdownEventsCount: Int? = 0,
        override val hasNotificationList: Boolean?,
        var sportCategory: EventHeaderType,
        val phaseCaption: String?,
        override val regionImageUrl: String,
        override val homeBadgeUrl: String?,
        override val awayBadgeUrl: String?): IEventHeaderModel
{
    // The data-class copy is shallow, so the clone shares its competitor objects with the
    // original.
    override fun clone(): IEventHeaderModel = this.copy()
}
