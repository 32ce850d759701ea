package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

/**
 * GET call for sportsbook limited-time offers, with param appended as the last path segment once,
 * at construction.
 */
class SportsBookShortTermPromRequest(param: String?) : NoviRequest() {
    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override var path: String = "mrk/api/promotions/sportsbook/limited-time-offers/${param}"

}
