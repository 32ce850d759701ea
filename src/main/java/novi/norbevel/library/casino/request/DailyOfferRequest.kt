/*
 * Describes a GET request for daily casino offers, with param appended as the last path segment.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class DailyOfferRequest(param: String?) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/Offers/casino-daily/$param"
}
