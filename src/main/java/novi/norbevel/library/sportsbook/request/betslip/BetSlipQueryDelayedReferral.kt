/*
 * Builds a POST to the QueryReferral endpoint for one betslip named in the query, with a null id
 * becoming an empty string.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipQueryDelayedReferral(private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/QueryReferral"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))
    /**
     * Always {}, from a new empty JSON object created on every read.
     */
    override var body: String?
        get() = JsonObject().toString()
        set(value) {}
}
