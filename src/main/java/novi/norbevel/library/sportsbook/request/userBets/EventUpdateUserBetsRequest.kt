/*
 * Fixed GET call to OpenBetsByBetContext/UpdateForChanges; the empty setters keep path and method
 * from being changed.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class EventUpdateUserBetsRequest() : NoviRequest() {
    override var path = "OpenBetsByBetContext/UpdateForChanges"
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}
}
