/*
 * GET call to OpenBetsByBetContext/Acknowledge followed by openbetsId; the path is fixed at
 * construction and its empty setter drops later assignments.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class EventAcknowledgeCashoutBetRequest(private val openbetsId: Int) : NoviRequest() {
    override var path = "OpenBetsByBetContext/Acknowledge/$openbetsId"
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}
}
