/*
 * Fixed GET call to OpenBetsByBetContext/QueryDelayed; the empty setters leave path and method
 * unchanged when either is assigned.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class EventQueryCahsoutDelayRequest : NoviRequest() {
    override var path = "OpenBetsByBetContext/QueryDelayed"
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}
}
