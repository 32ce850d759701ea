/*
 * Builds a GET fetching one betslip by the id in its query, where a null id becomes an empty
 * string.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipGetBetSlipRequest(private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "spt/betslips/Betslip"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))
    /**
     * Reads go to the inherited body, and writes are discarded.
     */
    override var body: String?
        get() = super.body
        set(value) {}

}
