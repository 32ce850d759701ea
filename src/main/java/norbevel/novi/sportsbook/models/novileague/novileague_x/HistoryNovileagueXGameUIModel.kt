/*
 * Holds one history game row's teams, prediction name, two drawable backgrounds and the three odd
 * view states, with no derived logic.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import androidx.annotation.DrawableRes

data class HistoryNovileagueXGameUIModel(
    val boardNumber: String,
    val isFirst: Boolean,
    val teamHome: String,
    val teamAway: String,
    val predictionName: String,
    @DrawableRes
    val gameNumberBg: Int,
    @DrawableRes
    val mainGameBg: Int,
    val oddsState: Triple<HistoryGameOddViewState, HistoryGameOddViewState, HistoryGameOddViewState>
)
