/*
 * Builds a POST that accepts pending changes on one betslip, named by its query parameter.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipAcceptChangesRequest(private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/AcceptChanges"
    /**
     * A null id is sent as an empty string, so the key is always present.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

}
