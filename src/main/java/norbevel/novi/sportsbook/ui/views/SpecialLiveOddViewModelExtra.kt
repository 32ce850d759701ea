/*
 * Like the plain special live model, but it also carries coupon extra info through
 * OddViewModelExtra; all colours and flags are fixed resource ids and booleans.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView

/**
 * Odd of a special competition row, with its coupon extra info (team caption, counters), on the
 * dark special look.
 */
data class SpecialLiveOddViewModelExtra(
    override val betItem: BetItem?,
    override val betItemExtraInfo: CouponExtraInfoBetView?
) : OddViewModel, OddViewModelExtra {
    /**
     * Declared in the body, so data-class equality compares only betItem and betItemExtraInfo.
     */
    override val backgroundColor: Int = R.color.selector_odd_view_dark
    override val captionColor: Int = R.color.white
    override val oddColor: Int = R.color.selector_odd_view_text_live_brighter
    override val hideCaption: Boolean = false
    override val hasAlpha: Boolean = true
    override val hasExactScoreEnabled: Boolean = false
}
