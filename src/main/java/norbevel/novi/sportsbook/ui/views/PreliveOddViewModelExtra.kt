/*
 * Prelive odd styling that also carries the coupon's extra info for the bet, so it implements both
 * odd view model interfaces; it uses light selectors and a visible caption.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class PreliveOddViewModelExtra(
    override val betItem: BetItem?,
    override val betItemExtraInfo: CouponExtraInfoBetView?,
    val color: Int? = null
) : OddViewModel, OddViewModelExtra {

    override val backgroundColor: Int = R.color.selector_odd_view_light
    override val captionColor: Int = R.color.selector_odd_text_light
    /**
     * A null color falls back to the live odd text selector, while a non-null value replaces it
     * for this instance.
     */
    override val oddColor: Int = color ?: R.color.selector_odd_view_text_live

    override val hasAlpha: Boolean = false
    override val hasExactScoreEnabled: Boolean = false
    override val hideCaption: Boolean = false
}
