/*
 * Ice hockey live data that tranformToEventLiveData copies into the display fields it inherits,
 * while reading the in-play, phase, streaming and match-id fields already set there.
 */
package novi.norbevel.library.sportsbook.internal.models

data class IceHockeyGameLiveDataModel(
    val homePossesion: Boolean? = false,
    val homeGoals: Int? = -1,
    val awayGoals: Int? = -1,
    val periodScores: List<IceHockeyGamePeriodScoreInfo>? = emptyList(),
    val remaining: String? = ""
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        // A null goal count becomes the text "null", and the default -1 becomes "-1".
        this.teamHomeScore = mutableListOf(homeGoals.toString())
        this.teamAwayScore = mutableListOf(awayGoals.toString())
        this.gameTimer = remaining
        this.gameType = GameType.HOCKEY
        // The {time} token stays literal in the text and comes before the caption only while the
        // game is in play.
        this.gameInfo = if (this.isInPlay == true) "{time} ${this.phaseCaption}" else this.phaseCaption
        this.gameIsPaused = this.isInPlayPaused ?: false
        this.gameIsLive = this.isLive ?: false
        this.hasStream = this.liveStreamingCountries.hasStream()
        // A null match id counts as 0, so there are no analytics.
        this.hasAnalytics = (this.sportradarMatchId ?: 0L) > 0L
    }

    /**
     * The superclass hash replaces the generated one, so the constructor properties here do not
     * enter the hash code.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
