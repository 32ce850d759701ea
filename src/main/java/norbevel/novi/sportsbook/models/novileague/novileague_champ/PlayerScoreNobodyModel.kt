/*
 * Turns a player's view state into visibility flags and resource ids for one option, showing a
 * spinner while loading and otherwise the content, with icon and colours chosen by answered or
 * closed state.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.PlayerViewState

data class PlayerScoreNobodyModel(
        val caption: String?,
        val id: Int?,
        val state: PlayerViewState
) {
    val uiStateHomeLoading: Int = if (state == PlayerViewState.LOADING) View.VISIBLE else View.GONE
    /**
     * Derived from the loading flag so exactly one of spinner and content shows; LOADING gives
     * VISIBLE then GONE.
     */
    val uiStateHome: Int = if (uiStateHomeLoading != View.GONE) View.GONE else View.VISIBLE
    val uiStateHomeImg: Int = when (state) {
        PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.drawable.ic_check_colored
        PlayerViewState.CLOSED -> R.drawable.ic_lock_outline
        else -> R.drawable.shape_game_time_bg_transparent
    }
    val backgroundColorHome: Int = when (state) {
        PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.color.novileague_question_option
        else -> R.color.transparent
    }
    val textColorHome: Int = when (state) {
        PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.color.colorBlueDeepDark
        else -> R.color.colorWhite
    }

}
