/*
 * Describes one earlier set with its label, winner, both scores and type flags; only setLabel and
 * setLabelResource can be reassigned.
 */
package norbevel.novi.sportsbook.models

data class GameSingleMatchPreviousSets(var setLabel: String?, val winner: SetWinner?, val homeScore: String?, val awayScore: String?, val isTypeSet: Boolean?, val isTypeGames: Boolean = false, var setLabelResource: Pair<Boolean, Int?>? = null)
