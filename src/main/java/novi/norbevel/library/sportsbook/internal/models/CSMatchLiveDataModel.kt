/*
 * Maps a match's live data, with a map count per side, onto the shared live-data fields of its
 * GenericEventLiveData base. tranformToEventLiveData fills those fields from this model's own
 * values.
 */
package novi.norbevel.library.sportsbook.internal.models

data class CSMatchLiveDataModel (
    val homeMaps: Int? = 0,
    val awayMaps: Int? = 0,
    val totalElapsed: String? = "",
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        // A null map count becomes the text "null" here, not "0".
        this.teamHomeScore = mutableListOf(this.homeMaps.toString())
        this.teamAwayScore = mutableListOf(this.awayMaps.toString())
        this.gameTimer = this.elapsed
        this.gameInfo = this.phaseCaption.toString()
        this.gameIsPaused = this.isInPlayPaused ?: false
        this.gameIsLive = this.isLive ?: false
        this.hasStream = this.liveStreamingCountries.hasStream()
        // A null sportradarMatchId counts as 0, so analytics are flagged only for a positive id;
        // for example, 0 gives false.
        this.hasAnalytics = (this.sportradarMatchId ?: 0L) > 0L
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
