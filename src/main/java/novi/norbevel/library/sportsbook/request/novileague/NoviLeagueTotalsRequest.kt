/*
 * Describes a GET request to challenge/gettotals; any value assigned to method is discarded.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

class NoviLeagueTotalsRequest: NoviRequest() {
    override var path: String = "challenge/gettotals"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
