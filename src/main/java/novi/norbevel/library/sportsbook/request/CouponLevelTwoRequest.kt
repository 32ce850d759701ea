/*
 * Session-less GET for a second-level coupon navigation on the sportsbook base URL, built from the
 * content group, the root market view and the group ids.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponLevelTwoRequest(val contentGroup: Int, val rootMarketViewId: Int, val marketViewGroupIds: String?) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    /**
     * Uses the same navigation/coupon/v2 prefix as CouponRequest, with two more path segments for
     * the root id and the group ids.
     */
    override var path: String
        get() = "navigation/coupon/v2/$contentGroup/$rootMarketViewId/$marketViewGroupIds"
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
