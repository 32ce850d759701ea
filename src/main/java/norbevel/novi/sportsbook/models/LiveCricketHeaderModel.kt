/*
 * Carries the header data for a live cricket event, and its clone produces a separate copy through
 * the data class's generated copy.
 */
package norbevel.novi.sportsbook.models

data class LiveCricketHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    val homeAwayLiveScores: Pair<String, String>?,
    override val hasNotificationList: Boolean?,
    var currentInning: Int? = null,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    val homeServes: Boolean? = null,
    override val regionImageUrl: String,
    override val homeBadgeUrl: String?,  //For Cricket Badges
    override val awayBadgeUrl: String?   //For Cricket Badges
) : IEventHeaderModel {

    /**
     * The no-argument copy is shallow: the clone shares the same Pair and List objects, so only
     * reassigning its var fields makes it differ from the original.
     */
    override fun clone(): IEventHeaderModel {
        return copy()
    }
}
