/*
 * Builds a POST creating a betslip, with no id or body of its own.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipCreateBetslipRequest : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/Create"
    /**
     * Header, body and query values always come from the base class; writes to these three
     * properties are discarded, as with method.
     */
    override var header: Map<String, String>?
        get() = super.header
        set(value) {}
    override var body: String?
        get() = super.body
        set(value) {}
    override var queryParameter: Map<String, String>?
        get() = super.queryParameter
        set(value) {}
}
