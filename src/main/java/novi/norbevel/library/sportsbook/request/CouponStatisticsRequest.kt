/*
 * Session-less GET for statistics of one bet context within a content group, on the sportsbook
 * base URL.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponStatisticsRequest(contentGroupId: Int, betContextId: Int) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    /**
     * Built once at construction and, unlike most requests here, a plain var, so an assigned path
     * is kept.
     */
    override var path: String = "marketviews/statistics/$contentGroupId/$betContextId"

    override var sessionLess: Boolean
        get() = true
        set(value) {}

}
