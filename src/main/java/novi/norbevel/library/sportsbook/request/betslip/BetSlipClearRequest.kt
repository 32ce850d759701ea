/*
 * Builds a POST that clears one betslip; the id goes in the query parameter, and a null id is sent
 * as an empty string.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipClearRequest(private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/Clear"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

}
