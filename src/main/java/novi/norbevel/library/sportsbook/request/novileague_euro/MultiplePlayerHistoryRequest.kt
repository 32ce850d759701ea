/*
 * Describes a GET request to challenge/getHistoryPerPeriod; assigning method leaves it GET.
 */
package novi.norbevel.library.sportsbook.request.novileague_euro

import novi.norbevel.library.NoviRequest

class MultiplePlayerHistoryRequest(): NoviRequest() {
    override var path: String = "challenge/getHistoryPerPeriod"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
