/*
 * Builds a POST to the update-for-changes endpoint; only path and method are overridden, so no
 * body or query is set here.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipUpdateForChangesRequest(): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/UpdateForChanges"

    override var method: Method
        get() = Method.POST
        set(_) = Unit
}
