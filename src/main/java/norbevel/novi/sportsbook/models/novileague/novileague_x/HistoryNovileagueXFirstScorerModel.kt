/*
 * Maps a first-scorer name and prediction outcome to display resources: an empty name gives a
 * placeholder string id, an opaque grey colour and an italic font, while a non-empty name gives a
 * null id, a dark grey colour and a bold font.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import norbevel.novi.sportsbook.R

data class HistoryNovileagueXFirstScorerModel(
        @JvmField val firstScorer: String,
        @JvmField val predictionStatus: HistoryGamePredictionStatus
) {
    /**
     * Null means the view shows firstScorer itself; an empty name selects the placeholder string.
     */
    val firstScorerId: Int? = if (firstScorer.isNotEmpty()) null
    else R.string.novileague_empty_first_score
    val firstScorerTextColor: Int =
            if (firstScorer.isNotEmpty()) R.color.colorPrimaryGreyDark
            else R.color.colorGreyOpaque
    val firstScorerTextFont: Int =
            if (firstScorer.isNotEmpty()) R.font.open_sans_bold
            else R.font.opens_sans_bold_italic

    /**
     * Recomputed on each read; only WON gets its own colour, as LOST and NO_PREDICTION share grey.
     */
    val predictionBackgroundColor: Int
        get() = when (predictionStatus) {
            HistoryGamePredictionStatus.NO_PREDICTION -> R.color.colorGrey
            HistoryGamePredictionStatus.WON -> R.color.color_game_main_view_won_state
            HistoryGamePredictionStatus.LOST -> R.color.colorGrey
        }

    val predictionIcon: Int
        get() = when (predictionStatus) {
            HistoryGamePredictionStatus.WON -> R.drawable.ic_success_green
            HistoryGamePredictionStatus.LOST -> R.drawable.ic_lost_pink
            HistoryGamePredictionStatus.NO_PREDICTION -> R.drawable.ic_lock_outline_grey
        }
}
