/*
 * Session-less GET for a sport's coupon navigation under one market view group, on the sportsbook
 * base URL; the path is rebuilt from the constructor values on every read.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponRequest(val sport: Int, val marketViewGroupId: Int) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var path: String
        get() = "navigation/coupon/v2/$sport/$marketViewGroupId"
        set(value) {}

    override var sessionLess: Boolean
        get() = true
        set(value) {}
}
