/*
 * Applies a coupon menu result to one selected coupon. The menu item with the same
 * marketViewGroupId supplies its sub-items, caption, image id and related leagues. The coupon then
 * goes to the view model, first as the default selection and then as a clicked item.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel

internal class FetchSecondLevelDataForItemLambda(
    private val selectedCoupon: CouponLeagueModel?,
    private val viewModel: PreLiveCouponEventsV2ViewModel
) :
    (Result<CouponMenuModel>)->
    kotlin.Unit {
    override fun invoke(menuResult: Result<CouponMenuModel>) {
        // A failed result is treated like an empty menu
        val updatedSubItems = menuResult.getOrNull()?.items?.find {
            selectedCoupon != null && it.marketViewGroupId == selectedCoupon.marketViewGroupId
        }
        // Each matched sub-item is rebuilt as a new CouponMarketViews from the same five fields.
        selectedCoupon?.subItems = updatedSubItems?.subItems?.map { original ->
            CouponMarketViews(
                original.caption,
                original.marketViewGroupId,
                original.subItems,
                original.marketViewGroupSysname,
                original.displayType)
        }
        // With no matching item, these fields become null instead of keeping their earlier values.
        selectedCoupon?.caption = updatedSubItems?.caption
        selectedCoupon?.regionImageId = updatedSubItems?.imageId
        selectedCoupon?.relatedLeagues = updatedSubItems?.regionRelatedItems

        // Only a non-null coupon reaches the view model; with a null coupon, every safe call above
        // did nothing.
        if (selectedCoupon == null) return
        viewModel.setDefaultSelectedCoupon(selectedCoupon)
        viewModel.handleOneItemClicked(selectedCoupon)
    }
}
