/*
 * Holds a coupon menu's root location, locale and content group id. rootLocation starts null, and
 * only this class can set it.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

internal open class CouponMenuInfo {
    var rootLocation: MarketViewLocationPathItem? = null
        private set
    val locale: String = ""
    val contentGroupId: Int = -1
}
