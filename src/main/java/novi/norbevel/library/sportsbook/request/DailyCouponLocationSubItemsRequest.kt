/*
 * GET for location sub-items under a daily coupon root on the sportsbook base URL; sessionLess is
 * not overridden, so NoviRequest's default applies.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class DailyCouponLocationSubItemsRequest(private val contentGroupId: Int, private val dailyCouponRootId: Int) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var path: String
        get() = "navigation/locationsubitems/$contentGroupId/$dailyCouponRootId"
        set(value) {}
}
