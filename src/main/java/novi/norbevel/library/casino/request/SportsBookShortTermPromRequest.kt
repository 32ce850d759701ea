/*
 * Describes a GET request for sportsbook limited-time offers, with param appended as the last path
 * segment.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class SportsBookShortTermPromRequest(param: String?) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/promotions/sportsbook/limited-time-offers/$param"

}
