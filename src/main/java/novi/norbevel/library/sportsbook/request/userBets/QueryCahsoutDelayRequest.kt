/*
 * GET call to openbets/querydelayed; method is fixed, while path keeps its default setter.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class QueryCahsoutDelayRequest : NoviRequest() {
    override var path = "openbets/querydelayed"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
