/*
 * Supplies colour resources and display flags for a live in-play odd; it differs from the headline
 * variant only in its background selector.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class LiveInPlayOddViewModel(override val betItem: BetItem?) : OddViewModel {

    override val backgroundColor: Int
        get() = R.color.selector_odd_view_dark
    override val captionColor: Int
        get() = R.color.white
    override val oddColor: Int
        get() = R.color.selector_odd_view_text_live_brighter
    override val hideCaption: Boolean
        get() = false
    override val hasAlpha: Boolean
        get() = true
    override val hasExactScoreEnabled: Boolean
        get() = false

    /**
     * Instances match only when both are this class and hold equal bet items, and two with a null
     * item are equal, matching the 0 hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveInPlayOddViewModel) return false
        return (other.betItem == betItem)
    }

    override fun hashCode(): Int {
        return betItem?.hashCode() ?: 0
    }
}
