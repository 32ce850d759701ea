/*
 * Implements IEventHeaderModel for a live baseball event header. On top of the shared header
 * fields, it adds live home/away scores, per-inning scores, the current inning, in-play state and
 * a phase caption.
 */
package norbevel.novi.sportsbook.models

data class LiveBaseballHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    val homeAwayLiveScores: Pair<String, String>?,
    var inningScores: ArrayList<GameSingleMatchPreviousSets>? = null,
    override val hasNotificationList: Boolean?,
    var currentInning: Int? = null,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    override val regionImageUrl: String,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?

) : IEventHeaderModel {
    /**
     * copy() is shallow, so a clone shares the same inningScores ArrayList, and changing that list
     * through one instance also changes the other.
     */
    override fun clone(): IEventHeaderModel {
        return this.copy()
    }

}
