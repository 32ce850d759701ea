/*
 * Prelive odd styling for special competition games: a transparent background selector in place of
 * the light one, the caption hidden, no alpha and no exact score.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveOddViewModelSpecialCompetitionGames(override val betItem: BetItem?) : OddViewModel {

    override val backgroundColor: Int = R.color.selector_odd_view_transparent
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_live

    override val hasAlpha: Boolean = false
    override val hideCaption: Boolean = true
    override val hasExactScoreEnabled: Boolean = false
}
