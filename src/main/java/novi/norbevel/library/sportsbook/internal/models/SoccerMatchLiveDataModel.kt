/*
 * Soccer live statistics that are converted into the generic live-data fields shared with the base
 * class. The transform method reads inherited state (elapsed, isInPlay, phaseCaption, streaming
 * and analytics ids) together with this model's per-team counts. It writes the score, timer,
 * status flags and a name-keyed statistics map back into inherited fields, so it should run once
 * those inherited values are set.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * Goals, corners, yellow cards and penalty kicks default to -1 rather than null, so an unset count
 * reaches the score and map as -1; the other statistics default to null.
 */
data class SoccerMatchLiveDataModel(
    val homeGoals: Int? = -1,
    val awayGoals: Int? = -1,
    val homeCorners: Int? = -1,
    val awayCorners: Int? = -1,
    val homeYellowCards: Int? = -1,
    val awayYellowCards: Int? = -1,
    val homePenaltyKicks: Int? = -1,
    val awayPenaltyKicks: Int? = -1,
    val injuryMinutes: Int? = null,
    val awayFouls: Int? = null,
    val awayGoalKicks: Int? = null,
    val awayOffsides: Int? = null,
    val awayPlayersAssists: List<PlayerStats>? = null,
    val awayPlayersFouls: List<PlayerStats>? = null,
    val awayPlayersOffsides: List<PlayerStats>? = null,
    val awayPlayersShots: List<PlayerStats>? = null,
    val awayPlayersShotsOnTarget: List<PlayerStats>? = null,
    val awayPlayersTackles: List<PlayerStats>? = null,
    val awayPlayersWoodworkHits: List<PlayerStats>? = null,
    val awayTackles: Int? = null,
    val awayThrowIns: Int? = null,
    val awayWoodworkHits: Int? = null,
    val homeFouls: Int? = null,
    val homeGoalKicks: Int? = null,
    val homeOffsides: Int? = null,
    val homePlayersAssists: List<PlayerStats>? = null,
    val homePlayersFouls: List<PlayerStats>? = null,
    val homePlayersOffsides: List<PlayerStats>? = null,
    val homePlayersShots: List<PlayerStats>? = null,
    val homePlayersShotsOnTarget: List<PlayerStats>? = null,
    val homePlayersTackles: List<PlayerStats>? = null,
    val homePlayersWoodworkHits: List<PlayerStats>? = null,
    val homeTackles: Int? = null,
    val homeThrowIns: Int? = null,
    val homeWoodworkHits: Int? = null,
    val homeExpectedGoals: Double? = null,
    val awayExpectedGoals: Double? = null
) : GenericEventLiveData() {
    // Overwrites the inherited display fields on every call instead of appending, so calling it
    // again after new data arrives refreshes them.
    override fun tranformToEventLiveData() {
        // String templates turn a missing value into text: the default gives "-1", and an explicit
        // null gives "null".
        teamHomeScore = mutableListOf("$homeGoals")
        teamAwayScore = mutableListOf("$awayGoals")
        // A null injury time becomes an empty string, so stoppageTime itself is never null.
        stoppageTime = injuryMinutes?.toString() ?: ""
        gameTimer = elapsed
        // While in play the literal placeholder "{time}" is stored instead of a caption; otherwise
        // the phase caption is used, which may itself be null.
        gameInfo = if (isInPlay == true) "{time}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        // A null id counts as 0, so 12345 gives true, while 0, negative ids or null give false.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        // Each key is the property's own name, and null values are stored as they are, so every
        // key is present after the call.
        liveDataMap["awayCorners"] = awayCorners
        liveDataMap["awayFouls"] = awayFouls
        liveDataMap["awayGoalKicks"] = awayGoalKicks
        liveDataMap["awayGoals"] = awayGoals
        liveDataMap["awayOffsides"] = awayOffsides
        liveDataMap["awayPenaltyKicks"] = awayPenaltyKicks
        liveDataMap["awayPlayersAssists"] = awayPlayersAssists
        liveDataMap["awayPlayersFouls"] = awayPlayersFouls
        liveDataMap["awayPlayersOffsides"] = awayPlayersOffsides
        liveDataMap["awayPlayersShots"] = awayPlayersShots
        liveDataMap["awayPlayersShotsOnTarget"] = awayPlayersShotsOnTarget
        liveDataMap["awayPlayersTackles"] = awayPlayersTackles
        liveDataMap["awayPlayersWoodworkHits"] = awayPlayersWoodworkHits
        // The red card counts are not constructor fields here; they are read from inherited state.
        liveDataMap["awayRedCards"] = awayRedCards
        liveDataMap["awayTackles"] = awayTackles
        liveDataMap["awayThrowIns"] = awayThrowIns
        liveDataMap["awayWoodworkHits"] = awayWoodworkHits
        liveDataMap["awayYellowCards"] = awayYellowCards
        liveDataMap["homeCorners"] = homeCorners
        liveDataMap["homeFouls"] = homeFouls
        liveDataMap["homeGoalKicks"] = homeGoalKicks
        liveDataMap["homeGoals"] = homeGoals
        liveDataMap["homeOffsides"] = homeOffsides
        liveDataMap["homePenaltyKicks"] = homePenaltyKicks
        liveDataMap["homePlayersAssists"] = homePlayersAssists
        liveDataMap["homePlayersFouls"] = homePlayersFouls
        liveDataMap["homePlayersOffsides"] = homePlayersOffsides
        liveDataMap["homePlayersShots"] = homePlayersShots
        liveDataMap["homePlayersShotsOnTarget"] = homePlayersShotsOnTarget
        liveDataMap["homePlayersTackles"] = homePlayersTackles
        liveDataMap["homePlayersWoodworkHits"] = homePlayersWoodworkHits
        liveDataMap["homeRedCards"] = homeRedCards
        liveDataMap["homeTackles"] = homeTackles
        liveDataMap["homeThrowIns"] = homeThrowIns
        liveDataMap["homeWoodworkHits"] = homeWoodworkHits
        liveDataMap["homeYellowCards"] = homeYellowCards
    }

    // Uses the base class hash instead of the one generated from the constructor properties.
    override fun hashCode(): Int = super.hashCode()
}
