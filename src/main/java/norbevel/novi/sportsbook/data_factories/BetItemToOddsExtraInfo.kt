/*
 * Builds a PreliveOddViewModelExtra from a pair's BetItem and extra info; a null pair passes null
 * for both, and the result is never null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BetItem

internal object BetItemToOddsExtraInfo : (Pair<BetItem, CouponExtraInfoBetView>?) -> PreliveOddViewModelExtra? {
    override fun invoke(pair: Pair<BetItem, CouponExtraInfoBetView>?): PreliveOddViewModelExtra =
        PreliveOddViewModelExtra(pair?.first, pair?.second)
}
