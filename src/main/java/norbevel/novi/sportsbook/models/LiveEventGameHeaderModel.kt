/*
 * Models a live event header as read-only interface properties plus mutable competitor, score and
 * set/game fields; the getters below turn those fields into display strings.
 */
package norbevel.novi.sportsbook.models

data class LiveEventGameHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    var competitorHome: GameCompetitor?,
    var competitorAway: GameCompetitor?,
    override var dropdownEventsCount: Int? = 0,
    var scores: List<GameSingleMatchPreviousSets>? = null,
    var currentSet: String? = "",
    var numOfSets: Int? = null,
    override val hasNotificationList: Boolean?,
    var currentGame: Int? = null,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    val homeBadge: Int,
    val awayBadge: Int,
    override val homeBadgeUrl: String?,
    override val awayBadgeUrl: String?,
    override val regionImageUrl: String,
) : IEventHeaderModel {

    /**
     * copy() is shallow, so the clone shares the competitor and score objects; only reassigning
     * its var fields keeps it apart.
     */
    override fun clone(): IEventHeaderModel = copy()

    // Sets won by both sides plus the one in progress; "null" when the home side has no set count
    val playingSet: String
        get() {
            // Example: home 2 sets won, away 1 gives 2 + 1 + 1 = "4"; a null away count adds 0.
            return competitorHome?.setsWon?.let { it + (competitorAway?.setsWon ?: 0) + 1 }.toString()
        }

    fun getPlayingGame(): String {
        // A null currentGame falls back to "1", so display treats the first game as in progress.
        return currentGame?.toString() ?: "1"
    }
}
