/*
 * Prelive odd styling for top games, with its own background and caption selectors, while the odd
 * text keeps the live selector the other prelive variants share.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveOddViewModelTopGames(override val betItem: BetItem?) : OddViewModel {

    override val backgroundColor: Int = R.color.selector_odd_view_light_top
    /**
     * The caption uses the pre-live text selector, not the light caption selector the other
     * variants use.
     */
    override val captionColor: Int = R.color.selector_odd_view_text_pre_live
    override val oddColor: Int = R.color.selector_odd_view_text_live

    override val hasAlpha: Boolean = false
    override val hasExactScoreEnabled: Boolean = false
    override val hideCaption: Boolean = false
}
