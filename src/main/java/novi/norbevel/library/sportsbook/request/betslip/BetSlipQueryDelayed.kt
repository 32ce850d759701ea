/*
 * Builds a POST to the QueryDelayed endpoint for one betslip named in the query, with a null id
 * sent as an empty string.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipQueryDelayed(private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/QueryDelayed"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))
    /**
     * Always a new empty JSON object, serialized as {}.
     */
    override var body: String?
        get() = JsonObject().toString()
        set(value) {}
}
