/*
 * Data class whose constructor values feed the OddViewModel and OddViewModelExtra properties; the
 * light pre-live colours are fixed and the caller supplies the odd colour.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.BetItem
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView

/**
 * Odd of a super/enhanced odds market: the light pre-live look, with the odd text coloured by the
 * market tag (selectorColor).
 */
data class SpecialViewEnhancedOddViewModel(
    val instance: BetItem?,
    val betCounterModel: CouponExtraInfoBetView?,
    val selectorColor: Int
) : OddViewModel, OddViewModelExtra {
    /**
     * The interface properties mirror the constructor values, so betItem is always instance and
     * betItemExtraInfo is always betCounterModel.
     */
    override val betItem: BetItem? = instance
    override val betItemExtraInfo: CouponExtraInfoBetView? = betCounterModel
    override val backgroundColor: Int = R.color.selector_odd_view_light
    override val captionColor: Int = R.color.selector_odd_text_light
    /**
     * The only colour taken from outside; the other odd models fix this value themselves.
     */
    override val oddColor: Int = selectorColor
    override val hideCaption: Boolean = false
    override val hasAlpha: Boolean = false
    override val hasExactScoreEnabled: Boolean = false
}
