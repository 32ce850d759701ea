/*
 * Builds a POST that adds or removes one bet on a bet slip, identified by bet context, market
 * instance and bet instance, with an optional price.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipToggleRequest(val betContextId: Int?, val price: Double?,val marketInstanceId : String, val betInstanceId: String, val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/ToggleItem"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            val jo = JsonObject()
            jo.addProperty("betContextId", betContextId)
            jo.addProperty("marketInstanceId", marketInstanceId)
            jo.addProperty("betInstanceId", betInstanceId)
            // Price is left out entirely when null, whereas a null betContextId is still written
            // as a JSON null.
            if (price != null) {
                jo.addProperty("price", price)
            }
            return jo.toString()
        }
        set(_) = Unit

}
