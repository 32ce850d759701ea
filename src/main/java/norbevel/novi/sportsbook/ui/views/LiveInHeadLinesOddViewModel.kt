/*
 * Supplies fixed colour resources and display flags for a live odd shown in a headline, with
 * identity based on the wrapped bet item alone.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class LiveInHeadLinesOddViewModel(override val betItem: BetItem?) : OddViewModel {

    override val backgroundColor: Int
        get() = R.color.selector_odd_view_dark_headline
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
     * Equality needs the same class and an equal betItem, and hashCode agrees with it; a null
     * betItem hashes to 0, so two instances without an item are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LiveInHeadLinesOddViewModel) return false
        return (other.betItem == betItem)
    }

    override fun hashCode(): Int {
        return betItem?.hashCode() ?: 0
    }
}
