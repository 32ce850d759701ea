/*
 * Holds the mutable state of one league prediction item: its question, two team names, three
 * prediction button states, a loading flag and an initial view state. All properties default, so
 * an instance can be filled field by field.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.data_factories.PredictionButtonState
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.novileague.Question

data class NoviLeagueGameModel(
    var question: Question? = null,
    var caption: String? = null,
    var iconFlag: String? = null,
    var date: String? = null,
    var position: String? = null,
    var isAnswered: Boolean? = false,

    var teamFirst: String? = null,
    var teamSecond: String? = null,
    var buttonStateFirst: PredictionButtonState? = null,
    var buttonStateSecond: PredictionButtonState? = null,
    var buttonStateThird: PredictionButtonState? = null,
    var id: Int? = null,
    var isLoading: Boolean = false,
    var initialViewState: InitialViewState? = null
) {
    /**
     * A null iconFlag is passed as an empty string, so SportsUtils.getImageUrl always gets a
     * non-null value.
     */
    fun getImageUrl(): String {
        return SportsUtils.getImageUrl(iconFlag ?: "")
    }
}
