/*
 * Holds the mutable display state of one Novi League super-game question: the question, the teams,
 * the user's predictions, the styling resource ids and the Android view visibilities. Any field
 * can be set after construction, and the image URLs and the emptiness check are recomputed from
 * the current values each time they are read.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.view.View
import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueButtonState
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.novileague.Question

/**
 * By default the state is predictions and the button and scores are visible. The closed-question
 * and locked panels default to View.GONE.
 */
data class NoviLeagueSuperGameModel(
    var question: Question? = null,
    var caption: String? = null,
    var iconFlag: String? = null,
    var date: String? = null,
    var position: String? = null,
    var isAnswered: Boolean? = false,
    var teamFirst: String? = null,
    var teamSecond: String? = null,
    var id: Int? = null,
    var userPredictionFirst: Int? = null,
    var userPredictionSecond: Int? = null,
    var btnBackground: Int? = null,
    var text: Int? = null,
    var textColor: Int? = null,
    var oddTextColor: Int? = null,
    var dataPredictionsSuggestions: List<String>? = null,
    var userLocalPredictionFirstScore: Int? = null,
    var userLocalPredictionSecondScore: Int? = null,
    var questionState: NoviLeagueButtonState = NoviLeagueButtonState.predictions,
    var isEnabled: Boolean = true,
    var initialViewState: InitialViewState? = null,
    var btnVisibility: Int = View.VISIBLE,
    var closeQuestionsVisibility: Int = View.GONE,   //GONE
    var scoresVisibility: Int = View.VISIBLE,
    var lockedQuestionVisibility: Int = View.GONE,
    var extraImage: String? = null,
    var extraTitle: String? = null,
    var extraSubTitle: String? = null,
    var extraTitleVisibility: Int? = null,
    var extraSubTitleVisibility: Int? = null
) {
     /**
      * A null iconFlag is passed to SportsUtils.getImageUrl as an empty string.
      */
     val imageUrl: String get() = SportsUtils.getImageUrl(iconFlag ?: "")
     /**
      * Same as imageUrl, but built from extraImage.
      */
     val imageUrlExtra: String get() = SportsUtils.getImageUrl(extraImage ?: "")

    /**
     * True only when caption, both teams and date are all null or empty. For example, a null
     * caption and null teams with date "x" gives false.
     */
    fun isEmpty():Boolean{
        return (caption.isNullOrEmpty() && teamFirst.isNullOrEmpty() && teamSecond.isNullOrEmpty()
                && date.isNullOrEmpty())
    }

}
