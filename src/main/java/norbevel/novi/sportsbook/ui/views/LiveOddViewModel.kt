/*
 * Supplies the same live odd styling as the in-play variant, except that exact-score support is
 * chosen per instance.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * The generated equals and hashCode include isSingleExactScore, so two instances with the same bet
 * item but different flags are not equal; the flag defaults to false.
 */
data class LiveOddViewModel(override val betItem: BetItem?, private val isSingleExactScore: Boolean = false) : OddViewModel {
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
        get() = isSingleExactScore

}
