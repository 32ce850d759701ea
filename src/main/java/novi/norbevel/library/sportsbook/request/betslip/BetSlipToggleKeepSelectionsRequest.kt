/*
 * Builds a parameterless POST that toggles the keep-selections setting; no slip id or other input
 * is sent, since the class does not override queryParameter and its body has no fields.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipToggleKeepSelectionsRequest(): NoviRequest() {

    override var path: String = "spt/betslips/Betslip/ToggleKeepSelections"

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            // send an empty JSON object
            val jo = JsonObject()
            return jo.toString()
        }
        set(_) = Unit

}
