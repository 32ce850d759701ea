/*
 * Holds the header data for an e-games event: names, live scores, tooltip lines, the phase caption
 * and badge images. It exposes these through the shared event header interface.
 */
package norbevel.novi.sportsbook.models

data class EGamesHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    val homeAwayLiveScores: Pair<String, String>?,
    override val hasNotificationList: Boolean?,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    override val regionImageUrl: String,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?
) : IEventHeaderModel {
    /**
     * copy() is shallow, so the clone shares the Pair and List instances but has its own
     * dropdownEventsCount and sportCategory variables.
     */
    override fun clone(): IEventHeaderModel = copy()
}
