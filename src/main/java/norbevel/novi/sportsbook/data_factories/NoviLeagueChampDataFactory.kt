/*
 * Turns league question data from the library models into view models for one championship screen,
 * then updates those view models as the user predicts. manageActiveQuestions builds, in one pass,
 * three things: the numbered simple questions, an optional match-score card and an optional
 * first-scorer grid. Private helpers choose the button looks and view states. The match-score
 * picks are held between calls in selectedLocalScores, keyed by question id: setFirstScoreSelected
 * and setSecondScoreSelected fill it, and managePredictionIdFromLocalPredictions later reads it to
 * find the prediction id. The update methods return copies with loading or predict states, except
 * the score setters, which mutate and return the same model.
 */
package norbevel.novi.sportsbook.data_factories

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.novileague_champ.HeaderViewTeamNamesModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueChampData
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.firstOrNullAndTransform
import norbevel.novi.sportsbook.utils.extensions.getMonthShortName
import novi.norbevel.library.sportsbook.internal.models.novileague.ExtraMatchInfo
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.internal.models.novileague.Question
import novi.norbevel.library.sportsbook.internal.models.novileague.QuestionType

class NoviLeagueChampDataFactory {

    /**
     * Holds the home and away score strings chosen locally for each question. It lives as long as
     * this factory, so the same instance must serve both the score setters and
     * managePredictionIdFromLocalPredictions; a side never chosen reads as "0".
     */
    private val selectedLocalScores = HashMap<Int, Pair<String, String>>()

    /**
     * idLocked names the challenge currently being submitted, and any question with that
     * challengeId starts in LOADING. extraMatch feeds the match-score card's extra header and
     * extraScorer feeds the scorer header. Each title or subtitle row is hidden with GONE when its
     * text is null or empty.
     */
    fun manageActiveQuestions(
        data: MultipleQuestionModel?,
        idLocked: Int?,
        extraMatch: ExtraMatchInfo? = null,
        extraScorer: ExtraMatchInfo? = null
    ): NoviLeagueChampData {
        val predicitonsModel = ArrayList<NoviLeagueGameModel>()
        // Each top-level question becomes one row numbered from 1 in list order, so the third
        // question gets position "3".
        data?.questions?.forEachIndexed { index, question ->
            predicitonsModel.add(NoviLeagueGameModel().apply {
                this.question = question.question
                this.caption = question.group.caption
                this.iconFlag = question.group.icon
                this.date =
                    String.format(
                        "%d %s %d",
                        question.question.date?.day,
                        question.question.date?.month.getMonthShortName(),
                        question.question.date?.year
                    )
                this.position = (index + 1).toString()
                this.isAnswered = question.question.playerPredictionId != null
                this.teamFirst = question.question.opponents?.firstOrNull()?.caption
                this.teamSecond = question.question.opponents?.lastOrNull()?.caption

                // Only the first three prediction options become buttons; getOrNull leaves a slot
                // null when a question has fewer options.
                val buttonStates = fetchButtonState(question.question, question.question.isValid)
                buttonStateFirst = buttonStates?.getOrNull(0)
                buttonStateSecond = buttonStates?.getOrNull(1)
                buttonStateThird = buttonStates?.getOrNull(2)
                this.id = question.question.challengeId
                initialViewState = getState(question.question, idLocked = idLocked)
            })
        }

        // The match-score card exists only when there is at least one secondary question. If none
        // of them is of MatchScore type, the card is still built, but its question fields are
        // null.
        val modelActive = if (data?.secondaryQuestions?.isNotEmpty() == true)
            NoviLeagueSuperGameModel().apply {
                val realData =
                    data?.secondaryQuestions?.firstOrNull { it.questionType == QuestionType.MatchScore.value }

                this.question = realData?.question
                this.caption = realData?.group?.caption
                this.iconFlag = realData?.group?.icon
                this.extraImage = extraMatch?.imageUrl
                this.extraTitle = extraMatch?.extraTitle
                this.extraSubTitle = extraMatch?.extraSubTitle
                this.extraTitleVisibility = if (extraMatch?.extraTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.extraSubTitleVisibility = if (extraMatch?.extraSubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Unlike the simple rows, the date here is formatted only when present; otherwise
                // the model keeps its default.
                realData?.question?.date?.let {
                    this.date = String.format(
                        "%d %s %d",
                        it.day,
                        it.month?.getMonthShortName(),
                        it.year
                    )
                }
                // The card is numbered after all simple rows, so with three simple questions it
                // gets "4".
                this.position = (predicitonsModel.size + 1).toString()
                this.isAnswered = realData?.question?.playerPredictionId != null
                this.teamFirst = realData?.question?.opponents?.firstOrNull()?.caption
                this.teamSecond = realData?.question?.opponents?.lastOrNull()?.caption

                this.id = realData?.question?.challengeId
                this.dataPredictionsSuggestions = firstQuestionDefaultAnswers
                this.initialViewState = getState(realData?.question, idLocked)

                // When a prediction already exists, it is split back into two score indexes and
                // the button offers changing the prediction while disabled. Otherwise the button
                // shows submit and stays enabled.
                if (realData?.question?.playerPredictionId != null) {
                    fetchUsersPredefinedPredictions(
                        realData.question,
                        firstQuestionDefaultAnswers
                    )?.let {
                        this.userPredictionFirst = it.first
                        this.userPredictionSecond = it.second
                    }
                    this.btnBackground = R.drawable.shape_button_carousel
                    this.text = R.string.change_prediction_text_full
                    this.textColor = R.color.colorWhite
                    this.oddTextColor = R.color.novileague_question_option
                    this.questionState = NoviLeagueButtonState.changeSelection
                    this.isEnabled = false
                } else {
                    this.btnBackground = R.drawable.shape_blue_deep_dark_rounded
                    this.text = R.string.submit_novileague
                    this.textColor = R.color.novileague_question_option
                    this.oddTextColor = R.color.white_light
                    this.isEnabled = true
                }

                // A closed question drops the button and shows the closed marker. If the player
                // also never answered, the scores turn INVISIBLE, keeping their space, and the
                // locked marker shows.
                if (realData?.question?.isValid == false) {
                    btnVisibility = View.GONE
                    closeQuestionsVisibility = View.VISIBLE
                    if (realData.question?.playerPredictionId == null) {
                        scoresVisibility = View.INVISIBLE
                        lockedQuestionVisibility = View.VISIBLE
                    }
                }
            } else null

        // All the first-scorer data below comes from the first secondary question of FirstScorer
        // type; when there is none, every derived field is null.
        val firstSecondaryActiveQuestion =
            data?.secondaryQuestions?.firstOrNull { it.questionType == QuestionType.FirstScorer.value }

        // The last prediction option feeds the separate PlayerScoreNobodyModel, with its state
        // worked out like any other scorer option.
        val playerScoreNobody = PlayerScoreNobodyModel(
            caption = firstSecondaryActiveQuestion?.question?.predictions?.last()?.caption,
            id = firstSecondaryActiveQuestion?.question?.predictions?.last()?.id,
            state = getStateScorer(
                scorerPredictionId = firstSecondaryActiveQuestion?.question?.playerPredictionId,
                questionId = firstSecondaryActiveQuestion?.question?.predictions?.last()?.id,
                firstSecondaryActiveQuestion?.question?.isValid ?: false
            )
        )

        val dataModelHeader = HeaderViewTeamNamesModel(
            homeTeamName = firstSecondaryActiveQuestion?.question?.opponents?.firstOrNull()?.caption,
            awayTeamName = firstSecondaryActiveQuestion?.question?.opponents?.lastOrNull()?.caption,
            extraImage = extraScorer?.imageUrl,
            extraTitle = extraScorer?.extraTitle,
            extraSubTitle = extraScorer?.extraSubTitle,
            extraTitleVisibility = if (extraScorer?.extraTitle.isNullOrEmpty()) View.GONE else View.VISIBLE,
            extraSubTitleVisibility = if (extraScorer?.extraSubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        )

        // Options are laid out in two columns: option i goes home and option i + mid goes away.
        // With five options mid is 2, giving pairs (0,2) and (1,3), while option 4 stays out of
        // the grid and is the one used by playerScoreNobody. With one option mid is 0 and no pairs
        // form.
        val newActiveQuestions =
            firstSecondaryActiveQuestion?.question?.predictions?.let { predictions ->
                val mid: Int = predictions.size / 2

                arrayListOf<PlayerScoreModel>().apply {
                    for (i in 0 until mid) {
                        firstSecondaryActiveQuestion.question?.predictions?.apply {
                            // A pair is added only when both indexes exist, and each caption falls
                            // back to the option name when null.
                            this.getOrNull(i)?.let { pred1 ->
                                this.getOrNull(i + mid)?.let { pred2 ->
                                    add(
                                        PlayerScoreModel(
                                            captionHome = pred1.caption ?: pred1.name,
                                            idHome = pred1.id,
                                            stateHome = getStateScorer(
                                                scorerPredictionId = firstSecondaryActiveQuestion.question?.playerPredictionId,
                                                questionId = pred1.id,
                                                isValid = firstSecondaryActiveQuestion.question?.isValid
                                                    ?: false
                                            ),
                                            captionAway = pred2.caption ?: pred2.name,
                                            idAway = pred2.id,
                                            stateAway = getStateScorer(
                                                scorerPredictionId = firstSecondaryActiveQuestion.question?.playerPredictionId,
                                                questionId = pred2.id,
                                                isValid = firstSecondaryActiveQuestion.question?.isValid
                                                    ?: false
                                            ),
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

        // The full result, with header, scorer rows, no-scorer option and scorer challenge id, is
        // returned only when at least one pair was built. Otherwise only the simple rows and the
        // match-score card are passed.
        if (newActiveQuestions.isNullOrEmpty().not()) {
            return NoviLeagueChampData(
                predicitonsModel,
                modelActive,
                dataModelHeader,
                newActiveQuestions,
                playerScoreNobody,
                firstSecondaryActiveQuestion?.question?.challengeId
            )
        }

        return NoviLeagueChampData(predicitonsModel, modelActive)
    }

    /**
     * Compares the player's chosen option id with this option's id, then checks the question's
     * validity. Equal and open gives ANSWERED, equal and closed gives ANSWERED_CLOSED, different
     * and closed gives CLOSED, and different and open gives DEFAULT.
     */
    private fun getStateScorer(scorerPredictionId: Int?, questionId: Int?, isValid: Boolean) = when {
        scorerPredictionId == questionId && isValid -> PlayerViewState.ANSWERED
        scorerPredictionId == questionId && !isValid -> PlayerViewState.ANSWERED_CLOSED
        scorerPredictionId != questionId && !isValid -> PlayerViewState.CLOSED
        scorerPredictionId != questionId -> PlayerViewState.DEFAULT
        else -> PlayerViewState.DEFAULT
    }

    /**
     * The locked check comes first, so a question being submitted shows LOADING even if it already
     * has a prediction; after that, any existing prediction gives ANSWERED.
     */
    private fun getState(activeQuestion: Question?, idLocked: Int?) = when {
        activeQuestion?.challengeId == idLocked -> InitialViewState.LOADING
        activeQuestion?.playerPredictionId != null -> InitialViewState.ANSWERED
        else -> InitialViewState.DEFAULT
    }

    /**
     * Maps every option to a button look. The player's chosen option is highlighted and always
     * valid; the others get the plain look and take the question's validity, with null counting as
     * false.
     */
    private fun fetchButtonState(activeQuestion: Question, valid: Boolean?) =
        activeQuestion.predictions?.map {
            if (it.id == activeQuestion.playerPredictionId) {
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.novileague_odd_enabled,
                    textColor = R.color.colorBlueDeepDark,
                    isValid = true
                )
            } else {
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.shape_blue_deep_dark_rounded,
                    textColor = R.color.novileague_question_option,
                    isValid = valid ?: false
                )
            }
        }

    /**
     * Highlights the option whose name matches the tapped name, before any server answer arrives.
     * Every button is marked valid here, whatever the question's state.
     */
    private fun fetchButtonStateBasedOnName(activeQuestion: Question?, name: String) =
        activeQuestion?.predictions?.map {
            if (it.name == name) {
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.novileague_odd_enabled,
                    textColor = R.color.colorBlueDeepDark,
                    isValid = true
                )
            } else {
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.shape_blue_deep_dark_rounded,
                    textColor = R.color.novileague_question_option,
                    isValid = true
                )
            }
        }

    /**
     * Turns the player's saved match-score option back into two indexes into defaultScores. The
     * option name is split on "-", so "2-1" gives (2, 1) and "10+-0" gives (10, 0). A part not in
     * defaultScores, or no matching option at all, gives -1 through indexOf(null).
     */
    private fun fetchUsersPredefinedPredictions(
        activeQuestion: Question?,
        defaultScores: List<String>
    ): Pair<Int, Int>? {
        val predictionId = activeQuestion?.playerPredictionId
        val selectedText =
            activeQuestion?.predictions?.firstOrNullAndTransform(
                { it.id == predictionId },
                { it.name })

        // A name with no "-" splits into one part, which serves as both first and last, so "3"
        // gives (3, 3).
        val splitted = selectedText?.split("-")
        val firstPrediction =
            defaultScores.firstOrNull { it == splitted?.firstOrNull() }
        val secondPrediction =
            defaultScores.firstOrNull { it == splitted?.lastOrNull() }

        return Pair(defaultScores.indexOf(firstPrediction), defaultScores.indexOf(secondPrediction))
    }

    // supermodel actions to predict

    fun setFirstScoreSelected(
        score: String?,
        question: NoviLeagueSuperGameModel?
    ): NoviLeagueSuperGameModel? {
        // The stored away score is kept while the home score is replaced, and a null score is
        // stored as "0".
        val actualScores = selectedLocalScores[question?.id]

        selectedLocalScores[question?.id ?: 0] = Pair(score ?: "0", actualScores?.second ?: "0")

        // Mutates and returns the same model; a score not in the default answers gives index -1.
        question?.userLocalPredictionFirstScore = firstQuestionDefaultAnswers.indexOf(score)

        return question
    }

    fun setSecondScoreSelected(
        score: String?,
        question: NoviLeagueSuperGameModel?
    ): NoviLeagueSuperGameModel? {
        val actualScores = selectedLocalScores[question?.id]

        // Mirrors setFirstScoreSelected: it keeps the stored home score and replaces the away one.
        selectedLocalScores[question?.id ?: 0] =
            Pair(actualScores?.first ?: "0", score ?: "0")

        question?.userLocalPredictionSecondScore = firstQuestionDefaultAnswers.indexOf(score)

        return question
    }

    fun managePredictionIdFromLocalPredictions(
        localQuestion: NoviLeagueSuperGameModel?
    ): Int? {
        val actualScores = selectedLocalScores[localQuestion?.id]

        // Builds the option name to look for from the stored pair. Home "3" and away "1" give
        // "3-1"; with only the home score set to "2" it gives "2-0".
        val predictionString =
            String.format("%s-%s", actualScores?.first ?: "0", actualScores?.second ?: "0")

        // The lambda yields an id only for an option whose name matches exactly; the first such id
        // is returned, or null when none matches.
        return localQuestion?.question?.predictions?.compactMap {
            if (it.name == predictionString) it.id else null
        }?.firstOrNull()
    }

    /**
     * Simple questions need no stored state: the tapped option name maps straight to the first
     * option id with that name.
     */
    fun managePredictionIdFromLocalPredictionsSimple(
        question: NoviLeagueGameModel?,
        name: String
    ): Int? = question?.question?.predictions?.firstOrNull {
        it.name == name
    }?.id

    // viewstate actions to predict

    fun updateGameSuperModelLoading(it: NoviLeagueSuperGameModel?): NoviLeagueSuperGameModel? {
        // Only the button text and initialViewState change in the copy; everything else, including
        // questionState, carries over.
        return it?.copy(
            text = R.string.submit_novileague_loading,
            initialViewState = InitialViewState.LOADING
        )
    }

    fun updateStateSimpleQuestion(
        question: NoviLeagueGameModel?,
        name: String
    ): NoviLeagueGameModel? {
        // Redraws the buttons with the tapped option highlighted and puts the row in LOADING while
        // the prediction is sent. As in manageActiveQuestions, only the first three options fill
        // button slots.
        val state = fetchButtonStateBasedOnName(question?.question, name)

        return question?.copy(
            buttonStateFirst = state?.getOrNull(0),
            buttonStateSecond = state?.getOrNull(1),
            buttonStateThird = state?.getOrNull(2),
            initialViewState = InitialViewState.LOADING
        )
    }

    fun updateGameSuperModelToPredict(it: NoviLeagueSuperGameModel?): NoviLeagueSuperGameModel? {
        // Restores the enabled submit look and sets questionState to predictions, replacing the
        // changeSelection state that answered cards get in manageActiveQuestions.
        return it?.copy(
            btnBackground = R.drawable.shape_blue_deep_dark_rounded,
            text = R.string.submit_novileague,
            textColor = R.color.novileague_question_option,
            oddTextColor = R.color.colorWhite,
            questionState = NoviLeagueButtonState.predictions,
            isEnabled = true
        )
    }

    fun updateNobodyScorerModelLoading(it: PlayerScoreNobodyModel?): PlayerScoreNobodyModel? {
        // Only the state changes, to LOADING; the caption and id carry over.
        return it?.copy(
            state = PlayerViewState.LOADING
        )
    }

    /**
     * Returns a mapper rather than a model, so a caller can apply it to a row. isHome picks which
     * side of the row goes to LOADING, and the other side keeps its state.
     */
    fun updateHomeScorerPlayerStateModelLoading(isHome: Boolean): (PlayerScoreModel) -> PlayerScoreModel =
        { playerScorerModel ->
            if (isHome) {
                playerScorerModel.copy(
                    stateHome = PlayerViewState.LOADING
                )
            } else {
                playerScorerModel.copy(
                    stateAway = PlayerViewState.LOADING
                )
            }
        }

    /**
     * Each index equals its score for 0 to 9, and index 10 holds "10+". The score setters and
     * fetchUsersPredefinedPredictions store positions in this list, so an index read back is the
     * score itself except for the last entry.
     */
    private val firstQuestionDefaultAnswers: List<String> =
        listOf(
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
}
