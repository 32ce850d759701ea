/*
 * Session-less GET for coupon market views of one sport and market view group on the sportsbook
 * base URL; assigned values are ignored.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponMarketViewsRequest(private val sport: Int, private val marketViewGroupId: Int, private val ids: String) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    /**
     * ids is inserted into the path unchanged, so the caller must pass it already formatted as a
     * single path segment.
     */
    override var path: String
        get() = "marketviews/coupon/$sport/$marketViewGroupId/$ids"
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
