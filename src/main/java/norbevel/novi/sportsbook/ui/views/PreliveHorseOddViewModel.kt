/*
 * Fixed styling for a prelive horse odd: light background and caption selectors, the caption
 * hidden, no alpha and no exact score, whatever bet item it wraps.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveHorseOddViewModel(override val betItem: BetItem?) : OddViewModel {

    override val backgroundColor: Int = R.color.selector_odd_view_light
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_live

    override val hasAlpha: Boolean = false
    override val hideCaption: Boolean = true
    override val hasExactScoreEnabled: Boolean = false
}
