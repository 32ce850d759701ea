/*
 * Turns each side's PlayerViewState into Android view values: loading and content visibilities, a
 * drawable, and background and text colors. These vals are computed once from the constructor
 * states; a copy() with new states builds a new instance that recomputes them.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.PlayerViewState

data class PlayerScoreModel(
    val captionHome: String?,
    val idHome: Int?,
    val stateHome: PlayerViewState,
    val captionAway: String?,
    val idAway: Int?,
    val stateAway: PlayerViewState
) {
    //Home Team
    val uiStateHomeLoading = if (stateHome == PlayerViewState.LOADING) View.VISIBLE else View.GONE
    /**
     * Content visibility is the inverse of the loading indicator: LOADING gives content GONE, and
     * every other state gives VISIBLE.
     */
    val uiStateHome = if (uiStateHomeLoading == View.VISIBLE) View.GONE else View.VISIBLE
    /**
     * Both answered states show the check icon and CLOSED shows a lock; LOADING and any other
     * state fall to the transparent shape.
     */
    val uiStateHomeImg = when (stateHome) {
        PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.drawable.ic_check_colored
        PlayerViewState.CLOSED -> R.drawable.ic_lock_outline
        else -> R.drawable.shape_game_time_bg_transparent
    }
    /**
     * LOADING is grouped with the answered states, so a loading home item gets the highlighted
     * background and dark text.
     */
    val backgroundColorHome =
        if (stateHome == PlayerViewState.ANSWERED || stateHome == PlayerViewState.ANSWERED_CLOSED || stateHome == PlayerViewState.LOADING) R.color.novileague_question_option else R.color.transparent
    val textColorHome =
        if (stateHome == PlayerViewState.ANSWERED || stateHome == PlayerViewState.ANSWERED_CLOSED || stateHome == PlayerViewState.LOADING) R.color.colorBlueDeepDark else R.color.colorWhite

    //Away Team
    val uiStateHomeLoadingAway = if (stateAway == PlayerViewState.LOADING) View.VISIBLE else View.GONE
    val uiStateHomeAway = if (uiStateHomeLoadingAway == View.VISIBLE) View.GONE else View.VISIBLE
    val uiStateHomeImgAway = when (stateAway) {
        PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.drawable.ic_check_colored
        PlayerViewState.CLOSED -> R.drawable.ic_lock_outline
        else -> R.drawable.shape_game_time_bg_transparent
    }
    /**
     * LOADING is not in this check, so a loading away item keeps the transparent background and
     * white text.
     */
    val backgroundColorAway =
        if (stateAway == PlayerViewState.ANSWERED || stateAway == PlayerViewState.ANSWERED_CLOSED) R.color.novileague_question_option else R.color.transparent
    val textColorAway =
        if (stateAway == PlayerViewState.ANSWERED || stateAway == PlayerViewState.ANSWERED_CLOSED) R.color.colorBlueDeepDark else R.color.colorWhite
}
