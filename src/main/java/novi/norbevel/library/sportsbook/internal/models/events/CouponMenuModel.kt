/*
 * Holds a coupon menu's top-level items with their locale, content group id and root location,
 * none of which outside code can reassign.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

class CouponMenuModel {
    val items: List<CouponMenuItemModel> = emptyList()
    val locale: String = ""
    val contentGroupId: Int = -1
    var rootLocation: MarketViewLocationPathItem? = null
        private set
}
