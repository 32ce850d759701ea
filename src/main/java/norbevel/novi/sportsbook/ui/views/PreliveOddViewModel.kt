/*
 * Default prelive odd styling, with light selectors and a visible caption; only the exact-score
 * flag changes from one instance to another.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveOddViewModel(
    override val betItem: BetItem?,
    private val isSingleExactScore: Boolean = false
) : OddViewModel {

    override val hasAlpha: Boolean = false
    override val hideCaption: Boolean = false

    override val backgroundColor: Int = R.color.selector_odd_view_light
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_live
    /**
     * Copies the constructor flag, which defaults to false, so exact score is on only when a
     * caller passes true.
     */
    override val hasExactScoreEnabled: Boolean = isSingleExactScore
}
