/*
 * Holds a super match's teams, real and predicted scores and prediction status, and turns that
 * status into color, drawable and View visibility resources when it is built. Each mapping is a
 * when over WON, LOST and NO_PREDICTION with no else branch, so any new status value needs a
 * branch in every one.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus.LOST
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus.NO_PREDICTION
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus.WON

data class HistoryNovileagueXSuperMatchUIModel(
    val teamHome: String,
    val teamAway: String,
    val teamHomeScore: String,
    val teamAwayScore: String,
    val teamHomePredictionScore: String,
    val teamAwayPredictionScore: String,
    val predictionStatus: HistoryGamePredictionStatus
) {

    val predictionStatusColor: Int = when (predictionStatus) {
        WON -> R.color.colorGreenBright
        LOST -> R.color.colorPink
        NO_PREDICTION -> R.color.colorWhite
    }

    /**
     * LOST and NO_PREDICTION share grey here; they differ in predictionStatusColor, score
     * visibility and lock images.
     */
    val predictionBackgroundColor: Int = when (predictionStatus) {
        WON -> R.color.color_game_main_view_won_state
        LOST -> R.color.colorGrey
        NO_PREDICTION -> R.color.colorGrey
    }

    /**
     * Scores and lock images are opposites: when a prediction exists, the score views show and the
     * locks are GONE; NO_PREDICTION does the reverse.
     */
    val homeTextViewScoreVisibility: Int = when(predictionStatus){
        WON, LOST -> View.VISIBLE
        NO_PREDICTION -> View.GONE
    }

    val awayTextViewScoreVisibility: Int = when(predictionStatus){
        WON, LOST -> View.VISIBLE
        NO_PREDICTION -> View.GONE
    }

    val homeLockImageVisibility = when(predictionStatus){
        WON, LOST -> View.GONE
        NO_PREDICTION -> View.VISIBLE
    }

    val awayLockImageVisibility = when(predictionStatus){
        WON, LOST -> View.GONE
        NO_PREDICTION -> View.VISIBLE
    }

    /**
     * mainGameBg, gameNumberBg and predictionResultImage all treat NO_PREDICTION exactly like
     * LOST.
     */
    val mainGameBg = when(predictionStatus){
        WON -> R.color.color_game_main_view_won_state
        LOST -> R.color.color_game_main_view_lost_state
        NO_PREDICTION -> R.color.color_game_main_view_lost_state
    }

    val gameNumberBg = when(predictionStatus){
        WON -> R.color.color_game_number_view_won_state
        LOST -> R.color.color_game_number_view_lost_state
        NO_PREDICTION -> R.color.color_game_number_view_lost_state
    }

    val predictionResultImage = when(predictionStatus){
        WON -> R.drawable.ic_won_green
        LOST -> R.drawable.ic_lost_pink
        NO_PREDICTION -> R.drawable.ic_lost_pink
    }
}
