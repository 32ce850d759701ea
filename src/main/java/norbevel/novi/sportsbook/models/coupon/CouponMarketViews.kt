/*
 * Groups a market view group's caption, id, system name and display type with its coupon menu
 * items; every field defaults to null.
 */
package norbevel.novi.sportsbook.models.coupon

import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

data class CouponMarketViews(
    @JvmField val caption: String? = null,
    @JvmField val marketViewGroupId: Int? = null,
    @JvmField val subItems: List<CouponMenuItemModel>? = null,
    @JvmField val marketViewGroupSysname: String? = null,
    @JvmField val displayType: Int? = null
)
