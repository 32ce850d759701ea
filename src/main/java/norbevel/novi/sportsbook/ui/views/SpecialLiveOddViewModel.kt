/*
 * Data class implementing OddViewModel with fixed dark-live colour resources and flags; only
 * betItem varies.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Odd of a special (dark) event market: the live dark look, caption shown.
 */
data class SpecialLiveOddViewModel(override val betItem: BetItem?) : OddViewModel {
    /**
     * These are body properties, so the generated equals, hashCode and copy consider only betItem.
     */
    override val backgroundColor: Int = R.color.selector_odd_view_dark
    override val captionColor: Int = R.color.white
    override val oddColor: Int = R.color.selector_odd_view_text_live_brighter
    override val hideCaption: Boolean = false
    override val hasAlpha: Boolean = true
    override val hasExactScoreEnabled: Boolean = false
}
