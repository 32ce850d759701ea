/*
 * Fixed GET call to OpenBetsByBetContext/Refresh with no parameters; assignments to path or method
 * have no effect.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class EventRefreshUserBetsRequest() : NoviRequest() {
    override var path = "OpenBetsByBetContext/Refresh"
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}
}
