/*
 * Applies one coupon menu result to several selected coupons. Each coupon is matched by
 * marketViewGroupId, and the matching item's sub-items and related leagues are copied onto it. The
 * whole list is then passed to the view model once.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel

internal class FetchSecondLevelDataForMultiplesLambda(
    private val selectedCoupons: List<CouponLeagueModel>,
    private val viewModel: PreLiveCouponEventsV2ViewModel
) :
    (Result<CouponMenuModel>)->
    kotlin.Unit {
    override fun invoke(menuResult: Result<CouponMenuModel>) {
        for (target in selectedCoupons) {
            // A failed result is treated like an empty menu
            val updatedSubItems = menuResult.getOrNull()?.items?.find {
                it.marketViewGroupId == target.marketViewGroupId
            }
            // Sub-items are copied into new CouponMarketViews objects; a missing match sets both
            // subItems and relatedLeagues to null.
            target.subItems = updatedSubItems?.subItems?.map { original ->
                CouponMarketViews(
                    original.caption,
                    original.marketViewGroupId,
                    original.subItems,
                    original.marketViewGroupSysname,
                    original.displayType)
            }
            target.relatedLeagues = updatedSubItems?.regionRelatedItems
        }
        // Called once after the loop, even when the list of selected coupons is empty.
        viewModel.handleListItems(selectedCoupons)
    }
}
