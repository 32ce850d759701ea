/*
 * Builds a POST that toggles whether one selection on a bet slip is active, sending the selection
 * id as the only body field.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipToggleActiveRequest(private val selectionId: String?,private val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/ToggleActive"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            val jo = JsonObject()
            // A null selectionId is written as a JSON null value, not dropped.
            jo.addProperty("selectionId", selectionId)
            return jo.toString()
        }
        set(_) = Unit

}
