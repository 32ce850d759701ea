package novi.norbevel.library.sportsbook.internal.models

/**
 * Uses the first set flagged in play; with no such set, or a null list, the score is 0-0.
 */
val VolleyballGameLiveDataModel.currentScore: Pair<Int, Int> get() = setScores?.firstOrNull { it?.inPlay == true }?.let {
    Pair(it.homeScore ?: 0, it.awayScore ?: 0)
}
    ?: Pair(0, 0)

val VolleyballGameLiveDataModel.currentSet: String? get() = setScores?.firstOrNull { it?.inPlay == true }?.caption

val TennisSinglesMatchLiveDataModel.gamesScore: Pair<Int, Int> get() {
    // The set in progress follows the sets already won; fall back to the last set when there is none
    val score = try {
        // Sets won count finished sets, so with one set each (1 + 1) index 2 is the set in
        // progress. A null sets count throws NullPointerException, which is not caught.
        setScores?.get((player1Sets!! + player2Sets!!))
    } catch (e: IndexOutOfBoundsException) {
        // Once the index passes the list end, as after the final set, the last set is shown; an
        // empty list makes last() throw.
        setScores?.last()
    }
    // A -1 score becomes 0, so it never shows as a negative number.
    return Pair(if (score?.player1Score == -1) 0 else score?.player1Score?: 0, if (score?.player2Score == -1) 0 else score?.player2Score?: 0)
}

val TableTennisSinglesMatchLiveDataModel.setsScore: Pair<Int?, Int?> get() {
    return Pair(homeGames, awayGames)
}
val TableTennisSinglesMatchLiveDataModel.currentScore: Pair<Int, Int> get() {
    return gameScores?.firstOrNull{it.inPlay == true}?.let { Pair(it.homePoints ?: 0, it.awayPoints ?: 0)} ?: Pair(0, 0)
}

val RugbyGameLiveDataModel.currentScore: Pair<String, String> get() = Pair("${homePoints ?: 0}", "${awayPoints ?: 0}")
/**
 * Only shown once the first period is over and a later period is in play.
 */
val RugbyGameLiveDataModel.halfTimeScore: String? get() = periodScores?.firstOrNull()?.let { if (it.inPlay == false && periodScores.drop(1).any{ ps -> ps.inPlay == true}) "${it.homeScore ?: 0} - ${it.awayScore ?: 0}" else null}

val HandballGameLiveDataModel.currentScore: Pair<String, String> get() = Pair("${homeScore ?: 0}", "${awayScore ?: 0}")
val HandballGameLiveDataModel.halfTimeScore: String? get() {
    val phaseScore = phaseScores?.firstOrNull()
    // A -1 home score or a finished first phase gives null here, which is the case where
    // shouldShowHalfTimeScore returns true.
    return if (phaseScore?.homeScore == -1 || phaseScore?.inPlay == false) null else "${phaseScore?.homeScore ?: 0} - ${phaseScore?.awayScore ?: 0}"
}
fun HandballGameLiveDataModel.shouldShowHalfTimeScore(): Boolean {
    val phaseScore = phaseScores?.firstOrNull()
    return if (phaseScore?.homeScore == -1) false else phaseScore?.inPlay == false
}

// A stream is available when the country list contains "MX" or is "ALL"
fun String?.hasStream(): Boolean = if (this.isNullOrEmpty() || !this.contains("MX")) this == "ALL" else true

val CricketMatchLiveDataModel.currentScore: Pair<String, String> get() {
    val homeScore = inningScore?.homeTeam?.let { "${it.runs?: 0}/${it.wickets?: 0}" } ?: "0/0"
    val awayScore = inningScore?.awayTeam?.let { "${it.runs?: 0}/${it.wickets?: 0}" } ?: "0/0"
    return Pair(homeScore, awayScore)
}
val BaseballGameLiveDataModel.currentScore: Pair<String, String> get() = Pair("$homeRuns","$awayRuns")
val SnookerGameLiveDataModel.currentScore: Pair<String, String> get() {
    val score = frameScores?.lastOrNull()
    val homeScore = "${score?.homeScore ?: 0}"
    val awayScore = "${score?.awayScore ?: 0}"

    return Pair(homeScore, awayScore)
}
val BadmintonMatchLiveDataModel.currentScore: Pair<String, String> get() {
    val score = setScores?.firstOrNull{ it.inPlay == true }
    val homeScore = "${score?.homePoints ?: 0}"
    val awayScore = "${score?.awayPoints ?: 0}"
    return Pair(homeScore, awayScore)
}
val CSMatchLiveDataModel.currentScore: Pair<String, String> get() {
    // A null map count becomes the text "null", not "0".
    val homeScore = "${(homeMaps?.let { if (it < 0) 0 else it })}"
    val awayScore = "${(awayMaps?.let{ if (it < 0) 0 else it})}"
    return Pair(homeScore, awayScore)
}

//Generic - START
val EGamesMatchLiveDataModel.currentScore: Pair<String, String> get() {
    val homeScore = "${(homeGames?.let { if (it < 0) 0 else it })}"
    val awayScore = "${(awayGames?.let{ if (it < 0) 0 else it})}"
    return Pair(homeScore, awayScore)
}
//Generic - END
