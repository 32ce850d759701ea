package novi.norbevel.library.sportsbook.internal.models

data class CSMatchLiveDataModel (
    val homeMaps: Int? = 0,
    val awayMaps: Int? = 0,
    val totalElapsed: String? = "",
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        // A null homeMaps becomes the text "null", not "0"; the defaults only apply when the field
        // is omitted at construction.
        this.setTeamHomeScore(mutableListOf(this.homeMaps.toString()))
        this.setTeamAwayScore(mutableListOf(this.awayMaps.toString()))
        this.setGameTimer(this.elapsed)
        this.setGameInfo(this.phaseCaption.toString())
        this.setGameIsPaused(this.isInPlayPaused ?: false)
        this.setGameIsLive(this.isLive ?: false)
        this.setHasStream(hasStream(this.liveStreamingCountries))
        // Analytics only counts as available for a positive sportradarMatchId; null, zero and
        // negative ids all turn it off.
        this.setHasAnalytics((this.sportradarMatchId ?: 0L) > 0L)
    }

    /**
     * Uses the parent's hash, so the data-class fields homeMaps, awayMaps and totalElapsed take no
     * part in it.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
