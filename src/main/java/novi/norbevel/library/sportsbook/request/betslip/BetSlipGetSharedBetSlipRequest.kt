/*
 * Builds a POST fetching a shared betslip by hash, sent in a JSON body, alongside the betslip id
 * in the query.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipGetSharedBetSlipRequest(private val hashValue: String?, private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/SharedBetSlip/Get"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))
    /**
     * Rebuilt on each read; a null hashValue is written as {"hash":null}.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("hash", hashValue)
        }.toString()
        set(value) {}

}
