/*
 * Builds a POST that toggles bet-builder mode for one bet context; unlike most slip requests here,
 * it does not override queryParameter, so no betslipId is added.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipToggleBetBuilderRequest(private val betContextId: Int?): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/ToggleBetBuilder"

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
           // A null betContextId is sent as JSON null.
           val jo = JsonObject()
            // The betContextId value is sent under the key "betContextId".
            jo.addProperty("betContextId", betContextId)
            return jo.toString()
        }

        set(_) = Unit

}
