/*
 * Builds a POST acknowledging a betslip receipt, with the betslip id in the query and a JSON body
 * saying whether selections are kept.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipAckReceiptRequest(private val keepSelections: Boolean?, private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/AcknowledgeReceipt"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    /**
     * Rebuilt on every read; a null keepSelections becomes false, giving {"keepSelections":false}.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("keepSelections", keepSelections ?: false)
        }.toString()
        set(value) {}

}
