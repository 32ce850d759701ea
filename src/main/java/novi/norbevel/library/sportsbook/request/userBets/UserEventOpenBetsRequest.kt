/*
 * GET call to OpenBetsByBetContext followed by betContextId; the path is set at construction and
 * later assignments are ignored.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class UserEventOpenBetsRequest(private val betContextId: Int) : NoviRequest() {
    override var path = "OpenBetsByBetContext/$betContextId"
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}
}
