/*
 * Builds a POST acknowledging an error on one betslip; the id goes in the query, and a null id is
 * sent as an empty string.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipAcknowledgeError(private val betSlipId:String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/AcknowledgeError"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

}
