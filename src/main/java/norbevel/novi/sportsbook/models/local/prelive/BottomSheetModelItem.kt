/*
 * Wraps a coupon market view with a selected flag and derives its text and background color
 * resources from that flag.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews

data class BottomSheetModelItem(@JvmField val couponMarketView: CouponMarketViews, @JvmField val isSelected: Boolean) {
    /**
     * Each color is worked out once, on first access; this is sound because isSelected is a val.
     */
    val textColor: Int by lazy {
        if (isSelected) R.color.colorPetrolDark else R.color.colorPrimaryGreyDark
    }
    val backGroundColor: Int by lazy {
        if (isSelected) R.color.color_hour_filter_selected else R.color.color_hour_filter_unselected
    }
}
