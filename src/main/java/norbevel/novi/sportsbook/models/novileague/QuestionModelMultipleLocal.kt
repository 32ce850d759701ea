/*
 * Holds the mutable state of one question entry: the source Question, two team names with
 * background colours, two pairs of Int prediction fields, closed, answered, valid and
 * open-not-active flags, and the states of its two buttons. Every property is a public var with a
 * default, so an instance can be created empty and filled in step by step, and as a data class its
 * equality, hash and copy cover every constructor property.
 */
package norbevel.novi.sportsbook.models.novileague

import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.novileague.Question
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer

data class QuestionModelMultipleLocal(
    @JvmField var question: Question? = null,
    @JvmField var teams: String? = null,
    @JvmField var userPredictionFirst: Int? = null,
    @JvmField var userPredictionSecond: Int? = null,
    @JvmField var pos: Int? = null,
    @JvmField var id: Int? = null,
    @JvmField var teamFirst: String? = null,
    @JvmField var teamSecond: String? = null,
    @JvmField var teamFirstBgColor: String? = null,
    @JvmField var teamSecondBgColor: String? = null,
    @JvmField var questionTitle: String? = null,
    @JvmField var userLocalPredictionFirstScore: Int? = null,
    @JvmField var userLocalPredictionSecondScore: Int? = null,
    @JvmField var player: TotalPlayer? = null,
    @JvmField var imageIndexBackground: Int? = null,
    @JvmField var questionTopGroupImg: String? = null,
    @JvmField var localIsClosed: Boolean = false,
    @JvmField var localIsAnswered: Boolean =  false,
    @JvmField var localIsValid: Boolean = false,
    @JvmField var localIsOpenNotActive: Boolean = false,
    @JvmField var state: NovileagueQuestionState? = null,
    @JvmField var dataPredictionSuggestions: List<String>? = null,
    @JvmField var buttonState: NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState =
        NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.predictions,
    @JvmField var buttonAddToBetslipState:  NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState =
        NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.addToBetslip)
{
    // Computed on each read, so it follows later changes to questionTopGroupImg, and a null name
    // is passed on as an empty string; being outside the constructor, it takes no part in equals
    // or copy.
    val imageUrl get() = SportsUtils.getImageUrl(this.questionTopGroupImg ?: "")
}
