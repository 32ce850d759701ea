/*
 * GET call whose path is built once at construction from openbetsId, so an id of 42 gives
 * openbets/acknowledge/42.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

internal class AcknowledgeCashoutBetRequest(private val openbetsId: Int) : NoviRequest() {
    override var path = "openbets/acknowledge/$openbetsId"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
