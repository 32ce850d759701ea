/*
 * Builds a POST removing a bet builder item from one betslip named in the query, with the
 * selection and bet instance ids in a JSON body.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipBetBuilderClearItemRequest(
    private val selectionId: String?,
    private val betInstanceId: String?,
    private val betSlipId: String?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/RemoveBetBuilderItem"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))
    /**
     * Null ids are written as JSON null rather than dropped; the path matches
     * BetSlipRemoveBBItemRequest, but this one also sends betslipId.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("selectionId", selectionId)
            addProperty("betInstanceId", betInstanceId)
        }.toString()
        set(value) {}

}
