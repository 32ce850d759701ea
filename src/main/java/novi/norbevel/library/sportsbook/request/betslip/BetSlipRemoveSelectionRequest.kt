/*
 * Builds a POST that removes one selection from a bet slip, with the slip id in the query and the
 * selection id in the JSON body.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipRemoveSelectionRequest(private val selectionId: String?, private val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/RemoveSelection"
    /**
     * A null betSlipId still sends betslipId, with an empty value.
     */
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            val jo = JsonObject()
            jo.addProperty("selectionId", selectionId)
            return jo.toString()
        }
        set(_) = Unit

}
