/*
 * Builds a POST that sets how a bet slip handles odds changes; the strategy string goes into the
 * body as given, and the slip id goes in the query.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipUpdateAcceptOddsChangeRequest(private val oddsChangeStrategy: String?, private val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/UpdateOddsChangeStrategy"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            val jo = JsonObject()
            // A null strategy is sent as JSON null.
            jo.addProperty("oddsChangeStrategy", oddsChangeStrategy)
            return jo.toString()
        }
        set(_) = Unit

}
