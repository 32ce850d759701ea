/*
 * Turns a MultipleQuestionModel into local question models for display, and keeps per-question
 * state between calls: the user's picked scores and the bet-slip button state, both keyed by
 * challenge id. manageActiveQuestions builds the list and reads addedToBetSlipMap, so bet-slip
 * states survive each rebuild. setFirstScoreSelected and setSecondScoreSelected fill
 * selectedLocalScores, which managePredictionIdFromLocalPredictions and getCodeFromSelectedScore
 * later read to resolve a prediction id or a score code. getBetItem takes such a code and picks a
 * bet item from a correct-score market. The update and reset methods return lambdas that change
 * state only when invoked.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueEuroLocal
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState
import norbevel.novi.sportsbook.utils.extensions.compactMap
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.internal.models.novileague.Question

class NoviLeagueMainQuestionsDataFactory {

    /**
     * Score choices offered for both teams; positions in this list are what gets stored as
     * prediction indexes, with "10+" at index 10.
     */
    private val firstQuestionDefaultAnswers = listOf(
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "10+"
    )

    /**
     * Holds the (first, second) score strings picked locally for each question id.
     */
    private var selectedLocalScores = HashMap<Int?, Pair<String, String>>()

    /**
     * Lives as long as this factory, so questions rebuilt by manageActiveQuestions keep their
     * bet-slip state; an id that is absent means addToBetslip.
     */
    var addedToBetSlipMap = HashMap<Int?, NoviLeagueBetsLipButtonState>()

    fun manageActiveQuestions(data: MultipleQuestionModel?): NovileagueEuroLocal {

        val activeQuestionData = NovileagueEuroLocal()

        // Null data or null questions give an empty result; pos is the index in the incoming list.
        data?.questions?.forEachIndexed { index, question ->
            val activeQuestionLocal = QuestionModelMultipleLocal()

            activeQuestionLocal.question = question.question
            activeQuestionLocal.pos = index
            activeQuestionLocal.localIsValid = question.question?.isValid ?: false
            activeQuestionLocal.localIsAnswered =
                question.question?.playerPredictionId != null
            activeQuestionLocal.dataPredictionSuggestions = firstQuestionDefaultAnswers
            activeQuestionLocal.id = question.question.challengeId
            activeQuestionLocal.teamFirst = question.question.opponents?.firstOrNull()?.caption
            activeQuestionLocal.teamSecond = question.question.opponents?.lastOrNull()?.caption
            activeQuestionLocal.questionTitle = question.group.caption
            activeQuestionLocal.questionTopGroupImg = question.group.icon
            // With a single opponent, firstOrNull and lastOrNull return the same entry, so both
            // teams get its caption and color.
            activeQuestionLocal.teamFirstBgColor = question.question.opponents?.firstOrNull()?.color ?: "#E2F7E2"
            activeQuestionLocal.teamSecondBgColor = question.question.opponents?.lastOrNull()?.color ?: "#E2F7E2"
            activeQuestionLocal.player = question.group.player

            // retrieve selected predictions from user
            if (question.question.playerPredictionId != null) {

                // Positions of the saved prediction's scores in the choice list; for example "2-1"
                // gives (2, 1).
                fetchUsersPredefinedPredictions(question.question, firstQuestionDefaultAnswers).let {
                    activeQuestionLocal.userPredictionFirst = it.first
                    activeQuestionLocal.userPredictionSecond = it.second
                }
            }


            val predictionBtnState = addedToBetSlipMap[question.question.challengeId] ?: NoviLeagueBetsLipButtonState.addToBetslip
            activeQuestionLocal.buttonAddToBetslipState = predictionBtnState

            activeQuestionLocal.imageIndexBackground = if (activeQuestionLocal.localIsAnswered) {
                R.drawable.ic_bonus_selection_tick
            } else {
                R.drawable.ic_not_available
            }


            activeQuestionData.questionModel.add(activeQuestionLocal)
        }

        // True when no question lacks playerPredictionId, so an empty list also counts as all
        // answered.
        activeQuestionData.allQuestionsAnswered =
            activeQuestionData.questionModel.firstOrNull { it.question?.playerPredictionId == null } == null

        return activeQuestionData
    }

    /**
     * Keeps any second score already stored, defaulting it to "0"; for example stored ("1","3")
     * with score "2" becomes ("2","3"). The index is -1 when score is not in the choice list.
     */
    fun setFirstScoreSelected(score: String?, question: QuestionModelMultipleLocal?): QuestionModelMultipleLocal? {
        val selectedScore = selectedLocalScores[question?.id]

        selectedLocalScores[question?.id ?: 0] = Pair(score ?: "0", selectedScore?.second ?: "0")
        question?.userLocalPredictionFirstScore = firstQuestionDefaultAnswers.indexOfFirst { it == score }

        return question
    }

    /**
     * Mirrors setFirstScoreSelected but replaces only the second score and keeps the first.
     */
    fun setSecondScoreSelected(score: String?, question: QuestionModelMultipleLocal?): QuestionModelMultipleLocal? {
        val selectedScore = selectedLocalScores[question?.id]

        selectedLocalScores[question?.id ?: 0] = Pair(selectedScore?.first ?: "0", score ?: "0")
        question?.userLocalPredictionSecondScore = firstQuestionDefaultAnswers.indexOfFirst { it == score }

        return question
    }

    /**
     * Nothing changes until the returned lambda is called with a status; it then sets buttonState
     * and hands the same status back.
     */
    fun updateQuestionButtonState(question: QuestionModelMultipleLocal?) = { status: NoviLeagueButtonState ->
        question?.buttonState = status
        status
    }

    /**
     * The returned lambda also records the status in addedToBetSlipMap, so the next
     * manageActiveQuestions call restores it.
     */
    fun updateQuestionBetSlipButtonState(question: QuestionModelMultipleLocal?) = { status: NoviLeagueBetsLipButtonState ->
        question?.buttonAddToBetslipState = status
        addedToBetSlipMap[question?.id ?: 0] = status
        status
    }

    fun resetFirstAnsweredTrigger(question: QuestionModelMultipleLocal?) = { status: NoviLeagueButtonState ->
    }

    /**
     * The passed status is ignored; the lambda returns the question's current buttonState, or
     * predictions when the question is null.
     */
    fun resetQuestionBetSlipButtonState(question: QuestionModelMultipleLocal?) = { status: NoviLeagueButtonState ->
        question?.buttonAddToBetslipState = NoviLeagueBetsLipButtonState.addToBetslip
        addedToBetSlipMap.remove(question?.id)
        question?.buttonState ?: NoviLeagueButtonState.predictions
    }

    /**
     * Builds "first-second" from the stored scores, each defaulting to "0". For example, ("2","1")
     * gives "2-1", which is compared with prediction names; the result is the first matching id,
     * or null when none matches.
     */
    fun managePredictionIdFromLocalPredictions(activeQuestionLocal: QuestionModelMultipleLocal?): Int? {
        val localScores = selectedLocalScores[activeQuestionLocal?.id]
        val first = localScores?.first ?: "0"
        val second = localScores?.second ?: "0"

        val localPredictionToCheck = String.format("%s-%s", first, second)

        return activeQuestionLocal?.question?.predictions?.compactMap {
            if (it.name == localPredictionToCheck) {
                it.id
            } else {
                null
            }
        }?.firstOrNull()
    }

    /**
     * Pads one-character scores with a leading zero and joins them, so ("2","1") gives "0201" and
     * ("10+","1") gives "10+01"; the result is "0" when nothing is stored.
     */
    fun getCodeFromSelectedScore(activeQuestionLocal: QuestionModelMultipleLocal?): String {
        return selectedLocalScores[activeQuestionLocal?.id]?.let {
            val tempFirstScore = if (it.first.length == 1){
                "0${it.first}"
            } else {
                it.first
            }

            val tempSecondScore = if (it.second.length == 1){
                "0${it.second}"
            } else {
                it.second
            }

            tempFirstScore +tempSecondScore


        } ?: "0"
    }

    /**
     * Searches every category for the first bet view whose marketSysname is SOCCER_CORRECT_SCORE,
     * and keeps only the items whose code equals localScoreCode or "ANY".
     */
    fun getBetItem(localScoreCode: String?, data: EventMarketViewModel): BetItem? {
        val codeSortedPredicates = listOf<(String) -> Boolean>({ it == localScoreCode }, { it == "ANY" })

        val temp = data.marketCategories.asSequence().flatMap { it?.items ?: listOf() }
            .flatMap { it?.betViews ?: listOf() }
            .firstOrNull { it.marketSysname == "SOCCER_CORRECT_SCORE" }
            ?.getBetItems()?.filter { betItem ->
                codeSortedPredicates.any {
                    // A null code is compared as "", so it matches only when localScoreCode is
                    // also "".
                    it(betItem?.code ?: "")
                }
            }?.toMutableList()

        // An exact code match wins over "ANY"; a null or empty filtered list gives null.
        return if (temp?.size ?: 0 > 0) {
            temp?.firstOrNull { it?.code == localScoreCode } ?: temp?.firstOrNull { it?.code == "ANY" }
        } else {
            null
        }
    }

    /**
     * Finds the prediction whose id equals playerPredictionId and splits its name on "-". The
     * first and last pieces are looked up in defaultScores, so "3-10+" gives (3, 10); a missing
     * prediction or an unknown piece gives -1 for that position.
     */
    private fun fetchUsersPredefinedPredictions(activeQuestion: Question?, defaultScores: List<String>): Pair<Int, Int> {
        val prediction = activeQuestion?.predictions?.find { it.id == activeQuestion?.playerPredictionId }?.name

        val localScores = prediction?.split("-")
        val firstScore = defaultScores.find { it == localScores?.firstOrNull() }
        val secondScore = defaultScores.find { it == localScores?.lastOrNull() }

        val posFirstScore = defaultScores.indexOfFirst { it == firstScore }
        val posSecondScore = defaultScores.indexOfFirst { it == secondScore }

        return Pair(posFirstScore, posSecondScore)
    }
}
