/*
 * Appends a totals row to a list of previous sets. It sums every row's home and away scores and
 * adds one extra entry labelled "G" that holds those sums as strings, marked as a games row rather
 * than a set row.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

internal object AggregatedGamesCalculator :
    Function1<ArrayList<GameSingleMatchPreviousSets>,
            ArrayList<GameSingleMatchPreviousSets>> {
    override fun invoke(matchSetsList: ArrayList<GameSingleMatchPreviousSets>):
            ArrayList<GameSingleMatchPreviousSets> {
        var homeTeamScore = 0
        var awayTeamScore = 0

        // Scores are strings, and each one is converted with toIntOrZero before it is added. For
        // example, sets "6"/"4" and "3"/"6" give a home total of 9 and an away total of 10.
        matchSetsList.forEach {
            homeTeamScore += it.homeScore.toIntOrZero()
            awayTeamScore += it.awayScore.toIntOrZero()
        }

        // The input list itself is changed and returned, so a second call would also count the
        // earlier total row in its sums.
        matchSetsList.add(
            GameSingleMatchPreviousSets(
                setLabel = "G",
                winner = SetWinner.PENDING,
                homeScore = homeTeamScore.toString(),
                awayScore = awayTeamScore.toString(),
                isTypeSet = false,
                isTypeGames = true,
            )
        )
        return matchSetsList
    }
}
