/*
 * Extension helpers that turn each sport's live data model into the score captions shown in event
 * headers. Each picks the relevant set, frame or innings and runs every raw number through orZero.
 */
package novi.norbevel.library.sportsbook.internal.models

/*
 * Scores of the running set, game or period that the live event headers show. A score the feed has
 * not filled yet (null, or -1 for a period not played) counts as 0.
 */

private fun Int?.orZero(): Int = this?.takeIf { it >= 0 } ?: 0

/** Points of the set in play (or of the last set when none is in play), home to away. */
fun VolleyballGameLiveDataModel.getCurrentScore(): Pair<Int, Int> =
    (setScores?.firstOrNull { it.inPlay == true } ?: setScores?.lastOrNull())
        .let { it?.homeScore.orZero() to it?.awayScore.orZero() }

/** Number (from 1) of the set in play, or null when no set is in play. */
fun VolleyballGameLiveDataModel.getCurrentSet(): Int? =
    setScores?.indexOfFirst { it.inPlay == true }?.takeIf { it >= 0 }?.plus(1)

/**
 * Handball shows the match totals as text; a null or negative total becomes "0".
 */
fun HandballGameLiveDataModel.getCurrentScore(): Pair<String, String> =
    homeScore.orZero().toString() to awayScore.orZero().toString()

/** "home-away" of the first half once it is over; null while it is played or not known. */
fun HandballGameLiveDataModel.getHalfTimeScore(): String? =
    phaseScores?.firstOrNull()
        ?.takeIf { it.inPlay != true && (it.homeScore ?: -1) >= 0 && (it.awayScore ?: -1) >= 0 }
        ?.let { "${it.homeScore}-${it.awayScore}" }

/** Runs/wickets of each team in the current innings, e.g. "154/3". */
fun CricketMatchLiveDataModel.getCurrentScore(): Pair<String, String> {
    // This is a local extension, so a missing team gives "0/0"; runs 154 with null wickets gives
    // "154/0".
    fun CricketTeamScore?.caption() = "${this?.runs.orZero()}/${this?.wickets.orZero()}"
    // A null inningScore gives "0/0" for both sides.
    return inningScore?.homeTeam.caption() to inningScore?.awayTeam.caption()
}

/**
 * Games won per side; homeGames 2 with awayGames -1 gives ("2", "0").
 */
fun EGamesMatchLiveDataModel.getCurrentScore(): Pair<String, String> =
    homeGames.orZero().toString() to awayGames.orZero().toString()

/**
 * Maps won per side, with the same normalizing as the other totals.
 */
fun CSMatchLiveDataModel.getCurrentScore(): Pair<String, String> =
    homeMaps.orZero().toString() to awayMaps.orZero().toString()

/** Points of the set in play (or of the last set), as text. */
fun BadmintonMatchLiveDataModel.getCurrentScore(): Pair<String, String> =
    (setScores?.firstOrNull { it.inPlay == true } ?: setScores?.lastOrNull())
        .let { it?.homePoints.orZero().toString() to it?.awayPoints.orZero().toString() }

/** Games won by each player in the set in play (or in the last set). */
fun TennisSinglesMatchLiveDataModel.getGamesScore(): Pair<Int, Int> =
    (setScores?.firstOrNull { it?.inPlay == true } ?: setScores?.lastOrNull())
        .let { it?.player1Score.orZero() to it?.player2Score.orZero() }

/** Points of the frame being played: the last frame of the list. */
fun SnookerGameLiveDataModel.getCurrentScore(): Pair<String, String> =
    frameScores?.lastOrNull().let { it?.homeScore.orZero().toString() to it?.awayScore.orZero().toString() }

/**
 * Returns foulsInfo as it stands; unlike the score helpers, it applies no defaults.
 */
fun BasketballGameLiveDataModel.getFoulsInfo(): BasketballFoulsInfo = foulsInfo
