/*
 * Builds a POST that toggles a free bet on a bet slip, naming the free bet in the body and the
 * slip in the betslipId query value.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipToggleFreeBetRequest(private val freeBetId : String?, private val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/ToggleFreeBet"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
           // Each read of body builds a fresh JSON string from freeBetId.
           val jo = JsonObject()
            jo.addProperty("freeBetId", freeBetId)
            return jo.toString()
        }

        set(_) = Unit

}
