/*
 * Lists the live-data type keys, each with the string it matches, and adds extension members that
 * derive display scores from the sport-specific live models. Most score getters show missing
 * values as 0, and several pick the set or game whose inPlay flag is true. The handball half-time
 * getter and shouldShowHalfTimeScore read the same first phase and agree on when a score exists.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * type holds the raw key. Most keys equal the constant name, but COUNTER_STRIKE_MATCH maps to
 * COUNTER_STRIKE_GO_MATCH, and the LIVE_ entries and PRELIVE_GAME use lowercase keys.
 */
enum class LiveDataTypes(val type: String) {
    SOCCER_MATCH("SOCCER_MATCH"),
    MOTOR_RACING_FORMULA_ONE_RACE("MOTOR_RACING_FORMULA_ONE_RACE"),
    BASKETBALL_GAME("BASKETBALL_GAME"),
    BASKETBALL_HALFTIME_GAME("BASKETBALL_HALFTIME_GAME"),
    TENNIS_SINGLES_MATCH("TENNIS_SINGLES_MATCH"),
    ICE_HOCKEY_GAME("ICE_HOCKEY_GAME"),
    RUGBY_GAME("RUGBY_GAME"),
    AMERICAN_FOOTBALL_GAME("AMERICAN_FOOTBALL_GAME"),
    CRICKET_MATCH("CRICKET_MATCH"),
    GOLF_ROUND("GOLF_ROUND"),
    SNOOKER_GAME("SNOOKER_GAME"),
    BADMINTON_MATCH("BADMINTON_MATCH"),
    LOL_GAME("LOL_GAME"),
    BOXING_GAME("BOXING_GAME"),
    HANDBALL_GAME("HANDBALL_GAME"),
    VOLLEYBALL_GAME("VOLLEYBALL_GAME"),
    TABLE_TENNIS_SINGLES_MATCH("TABLE_TENNIS_SINGLES_MATCH"),
    WATERPOLO_GAME("WATERPOLO_GAME"),
    MOTOR_RACING_WRC_RACE("MOTOR_RACING_WRC_RACE"),
    MOTOR_RACING_MOTO_GP_RACE("MOTOR_RACING_MOTO_GP_RACE"),
    FUTSAL_MATCH("FUTSAL_MATCH"),
    HORSE_RACING_RACE("HORSE_RACING_RACE"),
    DARTS_GAME("DARTS_GAME"),
    CYCLING_RACE("CYCLING_RACE"),
    BASEBALL_GAME("BASEBALL_GAME"),
    MOTOR_RACING_FORMULA_ONE_QUALIFYING("MOTOR_RACING_FORMULA_ONE_QUALIFYING"),
    MIXED_MARTIAL_ARTS_MATCH("MIXED_MARTIAL_ARTS_MATCH"),
    VIRTUAL_SOCCER_MATCH("VIRTUAL_SOCCER_MATCH"),
    BEACH_VOLLEY_GAME("BEACH_VOLLEY_GAME"),
    VIRTUAL_TENNIS_SINGLES_MATCH("VIRTUAL_TENNIS_SINGLES_MATCH"),
    VIRTUAL_BASKETBALL_GAME("VIRTUAL_BASKETBALL_GAME"),
    LEAGUE_OF_LEGENDS_MATCH("LEAGUE_OF_LEGENDS_MATCH"),
    COUNTER_STRIKE_MATCH("COUNTER_STRIKE_GO_MATCH"),
    DOTA_MATCH("DOTA_MATCH"),
    VIRTUAL_HORSE_RACING_RACE("VIRTUAL_HORSE_RACING_RACE"),
    LIVE_SOCCER_MATCH("livesoccer"),
    LIVE_BASKETBALL_GAME("livebasketball"),
    LIVE_VOLLEYBALL_GAME("livevolleyball"),
    LIVE_TABLE_TENNIS_GAME("tabletennis"),
    LIVE_TENNIS_SINGLES_MATCH("livetennissingles"),
    LIVE_BASEBALL_GAME("livebaseball"),
    LIVE_AMERICAN_FOOTBALL_GAME("liveamericanfootball"),
    LIVE_ICE_HOCKEY_GAME("liveicehockey"),
    LIVE_HANDBALL_GAME("livehandball"),
    LIVE_DARTS_GAME("livedarts"),
    LIVE_CRICKET_MATCH("livecricket"),
    LIVE_RUGBY_GAME("liverugby"),
    LIVE_LOL_GAME("liveleagueoflegends"),
    LIVE_CS_GAME("livecounterstrike"),
    LIVE_DOTA_GAME("livedota"),
    LIVE_WATER_POLO("livewaterpolo"),
    LIVE_BEACH_VOLLEY("livebeachvolley"),
    LIVE_BADMINTON("livebadminton"),
    PRELIVE_GAME("prelive")
}


/**
 * The first set marked in play gives the score, with null points shown as 0. When no set is in
 * play, or there is no list, the score is 0-0.
 */
val VolleyballGameLiveDataModel.currentScore: Pair<Int, Int> get() = setScores?.firstOrNull { it?.inPlay == true }?.let {
    Pair(it.homeScore ?: 0, it.awayScore ?: 0)
}
    ?: Pair(0, 0)

/**
 * The caption of the in-play set, or null when no set is in play.
 */
val VolleyballGameLiveDataModel.currentSet: String? get() = setScores?.firstOrNull { it?.inPlay == true }?.caption

val TennisSinglesMatchLiveDataModel.gamesScore: Pair<Int, Int> get() {
    // The set in progress follows the sets already won; fall back to the last set when there is none
    val score = try {
        // Sets won count finished sets, so with one set each (1 + 1) index 2 is the set in
        // progress. A null sets count counts as 0.
        setScores?.get(((player1Sets ?: 0) + (player2Sets ?: 0)))
    } catch (e: IndexOutOfBoundsException) {
        // Once the index passes the list end, as after the final set, the last set is shown; an
        // empty list gives no set, so the score is 0-0.
        setScores?.lastOrNull()
    }
    // -1 and null scores both show as 0, so a set stored as -1 and 3 gives 0-3.
    return Pair(if (score?.player1Score == -1) 0 else score?.player1Score?: 0, if (score?.player2Score == -1) 0 else score?.player2Score?: 0)
}

/**
 * Games won by each player, passed through without null defaults.
 */
val TableTennisSinglesMatchLiveDataModel.setsScore: Pair<Int?, Int?> get() {
    return Pair(homeGames, awayGames)
}
/**
 * Points in the first game in play. Null points, or no game in play, give 0-0.
 */
val TableTennisSinglesMatchLiveDataModel.currentScore: Pair<Int, Int> get() {
    return gameScores?.firstOrNull{it.inPlay == true}?.let { Pair(it.homePoints ?: 0, it.awayPoints ?: 0)} ?: Pair(0, 0)
}

/**
 * Both totals are given as text, with a null side shown as 0.
 */
val RugbyGameLiveDataModel.currentScore: Pair<String, String> get() = Pair("${homePoints ?: 0}", "${awayPoints ?: 0}")
/**
 * The first period's score appears only once that period is finished (inPlay false) and a later
 * period is in play. For example, periods [done 7-3, in play] give "7 - 3", while a break with no
 * period in play gives null.
 */
val RugbyGameLiveDataModel.halfTimeScore: String? get() = periodScores?.firstOrNull()?.let { if (it.inPlay == false && periodScores.drop(1).any{ ps -> ps.inPlay == true}) "${it.homeScore ?: 0} - ${it.awayScore ?: 0}" else null}

val HandballGameLiveDataModel.currentScore: Pair<String, String> get() = Pair("${homeScore ?: 0}", "${awayScore ?: 0}")
val HandballGameLiveDataModel.halfTimeScore: String? get() {
    val phaseScore = phaseScores?.firstOrNull()
    // A -1 home score or a first phase not yet finished gives null here; a score is given only
    // where shouldShowHalfTimeScore returns true.
    return if (phaseScore?.homeScore == -1 || phaseScore?.inPlay != false) null else "${phaseScore?.homeScore ?: 0} - ${phaseScore?.awayScore ?: 0}"
}
/**
 * Returns false when the first phase is missing, has a -1 home score, or is still in play or of
 * unknown state.
 */
fun HandballGameLiveDataModel.shouldShowHalfTimeScore(): Boolean {
    val phaseScore = phaseScores?.firstOrNull()
    return if (phaseScore?.homeScore == -1) false else phaseScore?.inPlay == false
}

// A stream is available when the country list contains "MX" or is "ALL"
fun String?.hasStream(): Boolean = if (this.isNullOrEmpty() || !this.contains("MX")) this == "ALL" else true

/**
 * Runs/wickets for each side from inningScore, so 120 runs for 3 wickets gives "120/3". A missing
 * team gives "0/0".
 */
val CricketMatchLiveDataModel.currentScore: Pair<String, String> get() {
    val homeScore = inningScore?.homeTeam?.let { "${it.runs?: 0}/${it.wickets?: 0}" } ?: "0/0"
    val awayScore = inningScore?.awayTeam?.let { "${it.runs?: 0}/${it.wickets?: 0}" } ?: "0/0"
    return Pair(homeScore, awayScore)
}
/**
 * No null default is applied here, unlike the other score getters.
 */
val BaseballGameLiveDataModel.currentScore: Pair<String, String> get() = Pair("$homeRuns","$awayRuns")
val SnookerGameLiveDataModel.currentScore: Pair<String, String> get() {
    // The last frame in the list is taken as the current one, and no frames gives 0-0.
    val score = frameScores?.lastOrNull()
    val homeScore = "${score?.homeScore ?: 0}"
    val awayScore = "${score?.awayScore ?: 0}"

    return Pair(homeScore, awayScore)
}
val BadmintonMatchLiveDataModel.currentScore: Pair<String, String> get() {
    // Uses the first set in play. If no set is in play, both sides show 0.
    val score = setScores?.firstOrNull{ it.inPlay == true }
    val homeScore = "${score?.homePoints ?: 0}"
    val awayScore = "${score?.awayPoints ?: 0}"
    return Pair(homeScore, awayScore)
}
val CSMatchLiveDataModel.currentScore: Pair<String, String> get() {
    // Negative map counts show as 0. A null count is not defaulted and becomes the text "null".
    val homeScore = "${(homeMaps?.let { if (it < 0) 0 else it })}"
    val awayScore = "${(awayMaps?.let{ if (it < 0) 0 else it})}"
    return Pair(homeScore, awayScore)
}

//Generic - START
val EGamesMatchLiveDataModel.currentScore: Pair<String, String> get() {
    // Same clamping as the CSMatchLiveDataModel getter, so -2 shows as 0.
    val homeScore = "${(homeGames?.let { if (it < 0) 0 else it })}"
    val awayScore = "${(awayGames?.let{ if (it < 0) 0 else it})}"
    return Pair(homeScore, awayScore)
}
//Generic - END
