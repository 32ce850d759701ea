package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LocalHistoryQuestionEuro
import norbevel.novi.sportsbook.models.local.PlayerHistoryLocalEuro
import novi.norbevel.library.sportsbook.internal.models.novileague.MultiplePlayerHistoryModel
import novi.norbevel.library.sportsbook.internal.models.novileague.QuestionsHistory

/**
 * Turns the player's prediction history (one entry per day) into the rows of the history list: the
 * predicted and the final score of each match, marked won or lost.
 */
class HistoryQuestionDataFactory {

    fun convertHistory(history: List<MultiplePlayerHistoryModel>): List<PlayerHistoryLocalEuro> =
        history.mapIndexed { index, day ->
            PlayerHistoryLocalEuro(
                id = index,
                date = day.date?.let { "${it.day}/${it.month}/${it.year}" },
                localHistoryEuroQuestion = day.questions.map(::convertQuestion)
            )
        }

    private fun convertQuestion(question: QuestionsHistory): LocalHistoryQuestionEuro {
        val predicted = question.predictionInfo?.predictionName?.split("-")?.map { it.trim() }
        val final = question.predictionInfo?.correctPredictionName?.split("-")?.map { it.trim() }
        val won = question.predictionInfo?.result
        return LocalHistoryQuestionEuro(
            id = question.questionId,
            predictionFirstOpponent = predicted?.getOrNull(0),
            resultPredictionFirstOpponent = final?.getOrNull(0),
            predictionSecondOpponent = predicted?.getOrNull(1),
            resultPredictionSecondOpponent = final?.getOrNull(1),
            opponentFirstCaption = question.opponents?.getOrNull(0)?.caption,
            opponentSecondCaption = question.opponents?.getOrNull(1)?.caption,
            result = won,
            background = if (won == true) R.drawable.shape_history_novileague_first_item_game_number_won
            else R.drawable.shape_history_lost_rounded,
            starBg = if (won == true) R.drawable.ic_star_full else R.drawable.ic_star_empty
        )
    }
}
