/*
 * Describes a GET request for casino limited-time offers, with param appended as the last path
 * segment.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoShortTermPromRequest(param: String?) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/promotions/casino/limited-time-offers/$param"

}
