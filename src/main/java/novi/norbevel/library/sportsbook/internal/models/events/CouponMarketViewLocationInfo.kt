package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Coupon object view location information class
 */
open class CouponMarketViewLocationInfo {
    /**
     * Root market view group id
     * set value default invalid id -1 for coupon
     */
    val rootMarketViewGroupId: Int = -1

    /**
     * Content group system name
     */
    val contentGroupSysname: String = ""
}
